/*
 * Each method forwards its arguments unchanged to the matching Intrinsics function, so the Kotlin
 * runtime's exceptions and messages apply exactly as they are.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under the names these Java files call; each hands on to it. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameter(Object value, String paramName) {
        // Throws NullPointerException naming paramName when value is null, and otherwise returns
        // without any effect.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.stringPlus. */
    public static String concat(String self, Object other) {
        // For example, concat("a", null) gives "anull", because the other value is converted with
        // String.valueOf.
        return Intrinsics.stringPlus(self, other);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
