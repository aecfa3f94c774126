/*
 * Holds nullability report levels for global, under-migration, per-annotation (user) and jspecify
 * checking. From these it lazily builds a diagnostic string array and derives two flags saying
 * whether reporting is wholly ignored.
 */
package nullability

class Jsr305Settings(
    val globalReportLevel: ReportLevel,
    val migrationReportLevel: ReportLevel?,
    val userLevels: Map<String, ReportLevel>,
    val reportUnknown: Boolean = true,
    val jspecifyReportLevel: ReportLevel = ReportLevel.WARN
) {
    val diagnostics: Array<String> by lazy {
        buildList {
            add(globalReportLevel.description)

            if (migrationReportLevel != null) {
                add("under-migration:" + migrationReportLevel.description)
            }

            for (entry in userLevels) {
                add("@${entry.key}:${entry.value.description}")
            }
        }.toTypedArray()
    }

    /**
     * A null migration level makes this false even when the global level is IGNORE, so DEFAULT is
     * the fully ignored case.
     */
    val allIgnored: Boolean get() = globalReportLevel === ReportLevel.IGNORE && migrationReportLevel === ReportLevel.IGNORE

    /**
     * True when everything above is ignored, or when jspecify alone is set to IGNORE.
     */
    val isDisabled get() = allIgnored || jspecifyReportLevel === ReportLevel.IGNORE

    companion object {
        private val WARN_DEFAULT = Jsr305Settings(ReportLevel.WARN, null, mapOf())
        val DEFAULT = Jsr305Settings(ReportLevel.IGNORE, ReportLevel.IGNORE, mapOf())
        private val STRICT_DEFAULT = Jsr305Settings(ReportLevel.STRICT, ReportLevel.STRICT, mapOf())
    }
}
