package util;

/**
 * Stands in for MoPub's package-private ContentDownloadAnalytics.DownloadResult: the load-result name of an error code
 * as tracking.AdLoadTracker.toErrorCode gives it.
 */
public final class FileNames {
    private FileNames() {
    }

    public static String loadResultName(int code) {
        switch (code) {
            case 1:
                return "ad_loaded";
            case 2:
                return "missing_adapter";
            case 3:
                return "timeout";
            default:
                return "invalid_data";
        }
    }
}
