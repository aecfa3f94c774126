// Stand-in for the string-concatenation helper R8 outlined from the Play-services ads worker thread factory.
package common;

public final class FileNames {
    private FileNames() {
    }

    public static String concat(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
