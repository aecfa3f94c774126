/*
 * Static forwards to Kotlin's Intrinsics. The parameter checks throw when value is null, naming
 * paramName, and concat joins self and other as Kotlin's string plus does.
 */
package support;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under the names these Java files call; each hands on to it. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /**
     * Throws NullPointerException for a null value and otherwise returns.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedProperty(String propertyName) {
        // Always throws, so nothing after a call to it runs.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.stringPlus. */
    public static String concat(String self, Object other) {
        // A null self becomes the text null, so concat(null, 1) returns null1.
        return Intrinsics.stringPlus(self, other);
    }
}
