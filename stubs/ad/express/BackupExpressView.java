// Stand-in for the Pangle SDK's internal fallback view of an express ad (the Pangle SDK is not served): a frame that
// ExpressAdImpl lays out; it gives the ad's texts and main image, wires clicks to the express view's listeners and
// shows the app's dislike dialog on close. There is no video player here, so it has no video view.
package ad.express;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import action.AdModel;
import ads.click.NativeAdClickListener;
import dislike.DislikeHelper;
import image.ImageLoader;
import model.AdData;

public class BackupExpressView extends FrameLayout {
    /** Plain width-to-height ratios per image mode, the first being the default. */
    public static final BackupSize[] BACKUP_SIZES = {
            new BackupSize(3, 1.2F),
            new BackupSize(2, 3.0F),
            new BackupSize(5, 1.2F),
            new BackupSize(50, 1.2F),
            new BackupSize(15, 1.0F),
            new BackupSize(16, 1.0F),
    };

    public final Context context;
    public AdData adData;
    public ExpressAdView expressView;
    public AdModel stateTracker;
    public int slotValue;
    public int backupWidth;
    public int backupHeight;
    public View rootView;
    public String adTag;
    public DislikeHelper dislikeInner;
    public TTDislikeDialogAbstract dislikeOuter;

    public BackupExpressView(Context context) {
        super(context);
        this.context = context;
    }

    /** The slot value has nothing to set here. */
    public void applySlotValue(int slotValue) {
    }

    public String getTitle() {
        return adData.title;
    }

    public String getDescription() {
        return adData.description;
    }

    public String getNameOrSource() {
        return TextUtils.isEmpty(adData.source) ? adData.title : adData.source;
    }

    public View getVideoView() {
        return null;
    }

    public void loadMainImage(ImageView imageView) {
        if (adData.imageList != null && !adData.imageList.isEmpty()) {
            ImageLoader.getInstance(context).loadImage(adData.imageList.get(0).url, imageView);
        }
    }

    public void bindClick(View view, boolean creative) {
        NativeAdClickListener listener = creative ? expressView.clickCreativeListener : expressView.clickListener;
        if (listener != null) {
            view.setOnTouchListener(listener);
            view.setOnClickListener(listener);
        }
    }

    public void setDislikeInner(DislikeHelper dislikeInner) {
        this.dislikeInner = dislikeInner;
    }

    public void setDislikeOuter(TTDislikeDialogAbstract dislikeOuter) {
        this.dislikeOuter = dislikeOuter;
    }

    /** The close buttons show the app's own dislike dialog, when one was set. */
    public void showDislike() {
        if (dislikeOuter != null) {
            dislikeOuter.show();
        }
    }
}
