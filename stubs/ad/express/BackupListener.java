// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): told when an express view's rendering fails, so
// that a fallback view can take its place; answers whether it did.
package ad.express;

public interface BackupListener {
    boolean onBackup(ExpressAdView expressView, int failedCode);
}
