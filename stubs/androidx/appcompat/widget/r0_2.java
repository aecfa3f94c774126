// Stand-in for the string-concatenation helper R8 outlined into this package (no AppCompat class; not served).
package androidx.appcompat.widget;

public final class r0_2 {
    private r0_2() {
    }

    public static String A(String first, String second) {
        return first + second;
    }
}
