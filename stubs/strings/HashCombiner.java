// Stand-in for the string-concatenation helper R8 outlined from the Play-services ads logger.
package strings;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static String concat(StringBuilder builder, String first, String second, int number) {
        return builder.append(first).append(second).append(number).toString();
    }
}
