// Stands in for the text helper (a renamed library function) that ActionCallbacks passes the server message's title
// and text through (ReviewResponseHandler too); the code does not show what it changes, so the text is handed on as it came.
package app.ads;

public final class TextConverter {
    private TextConverter() {
    }

    public static String convert(String text) {
        return text;
    }
}
