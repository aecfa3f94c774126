// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the width-to-height ratio of the express ad's
// fallback view for an image mode.
package ad.express;

public class BackupSize {
    public final int imageMode;
    public final float ratio;

    public BackupSize(int imageMode, float ratio) {
        this.imageMode = imageMode;
        this.ratio = ratio;
    }
}
