/*
 * Each create call returns a new builder that starts with the text; a null text throws
 * NullPointerException.
 */
package text;

/** A compiler-outlined helper: a new StringBuilder holding the given text. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
