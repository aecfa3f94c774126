// Stand-in for six of kotlin-reflect's internal built-in class names (kotlin-reflect is not on the class
// path). The library's own names are not carried here: each value is only a distinct placeholder.
package builtins;

public final class BuiltinNames {
    private BuiltinNames() {
    }

    public static final String FIRST = "FIRST";
    public static final String SECOND = "SECOND";
    public static final String THIRD = "THIRD";
    public static final String FOURTH = "FOURTH";
    public static final String FIFTH = "FIFTH";
    public static final String SIXTH = "SIXTH";
}
