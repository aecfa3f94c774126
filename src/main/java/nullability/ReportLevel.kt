/*
 * Three strictness levels for nullability reports, each carrying the lowercase text used in
 * diagnostics.
 */
package nullability

enum class ReportLevel(
    val description: String,
) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict"),
    ;

    val isWarn: Boolean get() = this === WARN
}
