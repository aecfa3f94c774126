// Stand-in for a Play-services ads internal (play-services-ads is not served): the ads SDK's crash and error reporter, which reports nothing here.
package reporting;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(int errorCode, Throwable thrown, String where) {
    }
}
