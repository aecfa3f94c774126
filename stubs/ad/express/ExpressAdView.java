// Stand-in for the Pangle SDK's internal express-ad view (the Pangle SDK is not served). It holds the ad, the slot,
// the listeners and the dislike handlers it is given; there is no web template renderer here, so it renders nothing,
// has no web view, and the slot stand-in names no expected size (0 dp).
package ad.express;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import dislike.DislikeHelper;
import model.AdData;

public class ExpressAdView extends FrameLayout {
    public final AdData adData;
    public final AdSlot adSlot;
    public final String tag;
    public boolean dynamicShow;
    public BackupListener backupListener;
    public ClickListener clickListener;
    public ClickCreativeListener clickCreativeListener;
    public DislikeHelper dislike;
    public TTDislikeDialogAbstract outerDislike;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressAdView(Context context, AdData adData, AdSlot adSlot, String tag) {
        super(context);
        this.adData = adData;
        this.adSlot = adSlot;
        this.tag = tag;
    }

    public void setBackupListener(BackupListener backupListener) {
        this.backupListener = backupListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setClickCreativeListener(ClickCreativeListener clickCreativeListener) {
        this.clickCreativeListener = clickCreativeListener;
    }

    public void setDislike(DislikeHelper dislike) {
        this.dislike = dislike;
    }

    public void setOuterDislike(TTDislikeDialogAbstract outerDislike) {
        this.outerDislike = outerDislike;
    }

    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public float getExpectExpressWidth() {
        return 0F;
    }

    public float getExpectExpressHeight() {
        return 0F;
    }

    public View getWebView() {
        return null;
    }

    /** No express content is ever added here, so there is none to clear. */
    public void clearViews() {
    }

    public void renderView() {
    }

    public void startRender() {
    }

    public void notifyShown() {
    }

    public void destroyView() {
        removeAllViews();
    }
}
