/*
 * Wraps one ad's data in an express ad view and makes sure that view can always be shown, tracked,
 * clicked and dismissed. The constructor calls initExpressView, which creates the view and runs
 * bindExpressView. That method installs a backup builder for failed renders, a show watcher that
 * logs the show and starts rendering, and two click listeners. The setters for dislike helpers,
 * dislike dialogs and interaction listeners store their argument on this object and forward it to
 * the view. The backup builder reads adData, stateTracker, dislikeHelper and dislikeDialog from
 * this object only when a backup is actually built, so values set after construction are still
 * used.
 */
package ad.express;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.ComponentFactory;
import app.ads.Logger;
import app.ads.ResourceUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar;

import dislike.DislikeHelper;
import event.EventLogger;
import image.ImageLoader;
import model.AdData;
import meta.AppInfo;
import action.AdModel;
import ui.ViewUtils;
import utils.AdTypeNames;
import utils.ScreenUtils;
import watcher.ShowWatcherView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class ExpressAdImpl extends BaseExpressAd {
    /**
     * Tag passed to the view, the event logger, the state tracker and both click listeners. Each
     * of them gets the value current when bindExpressView runs.
     */
    public String tag = "embeded_ad";
    public final Context context;
    /**
     * Ad data in use. bindExpressView reassigns it, and the backup builder reads it again at
     * failure time. The getters below report -1 or null while it is null.
     */
    public AdData adData;
    public ExpressAdView expressView;
    /**
     * Created lazily by the first setDislikeCallback call that has a non-null activity, then
     * reused. It is also handed to a backup view when one is built.
     */
    public DislikeHelper dislikeHelper;
    /**
     * Holds either listener flavour. The show callback reads it at each show, so a listener set
     * after binding still receives onAdShow.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    /**
     * Last non-null dialog given to setDislikeDialog. It is also attached to any backup view built
     * later.
     */
    public TTDislikeDialogAbstract dislikeDialog;
    /**
     * Non-null only when the bound ad's interaction type is 4. It is shared by the backup view and
     * both click listeners.
     */
    public AdModel stateTracker;

    /**
     * adData must be assigned before initExpressView runs, because binding reads this.adData
     * rather than the argument.
     */
    public ExpressAdImpl(Context context, AdData adData, AdSlot adSlot) {
        this.context = context;
        this.adData = adData;
        initExpressView(context, adData, adSlot);
    }

    /**
     * Creates a fresh express view with the current tag, then binds it to the stored ad data.
     */
    public void initExpressView(Context context, AdData adData, AdSlot adSlot) {
        this.expressView = new ExpressAdView(context, adData, adSlot, tag);
        bindExpressView(expressView, this.adData);
    }

    /**
     * Reassigns the ad data and attaches the failure fallback, show tracking and click handling to
     * the given view. The order matters: stateTracker is computed before the click listeners copy
     * it, and show checking is switched on only at the very end.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindExpressView(@NonNull ExpressAdView expressView,
                                @NonNull AdData adData) {
        // Stored on this object because the backup listener reads ExpressAdImpl.this.adData when
        // it fires, not the parameter.
        this.adData = adData;
        //设置容灾逻辑
        expressView.setBackupListener(new BackupListener() {
            @Override
            public boolean onBackup(ExpressAdView expressView, int failedCode) {
                // Removes whatever the express view currently holds, so the backup view becomes
                // its only content.
                expressView.clearViews();
                BackupExpressView backupExpressView = new BackupExpressView(expressView.getContext());
                AdData data = ExpressAdImpl.this.adData;
                AdModel tracker = ExpressAdImpl.this.stateTracker;
                Logger.debug("FeedExpressBackupView", "show backup view");
                // -1 is the packed ARGB value for opaque white, so the backup view gets a white
                // background.
                backupExpressView.setBackgroundColor(-1);
                backupExpressView.adData = data;
                backupExpressView.expressView = expressView;
                backupExpressView.stateTracker = tracker;
                // Parses the slot value from the ad's slot info once, keeps it on the backup view
                // and applies it there.
                backupExpressView.applySlotValue(backupExpressView.slotValue = AdTypeNames.parseSlotValue(data.slotInfo));

                // pick the size ratio matching the image mode, falling back to the first one
                int imageMode = backupExpressView.adData.imageMode;
                // Starts from the first entry, then takes the first entry whose image mode equals
                // the ad's. With no match the first entry's ratio is used.
                BackupSize[] sizes = BackupExpressView.BACKUP_SIZES;
                BackupSize size = sizes[0];
                try {
                    for (BackupSize candidate : sizes) {
                        if (candidate.imageMode == imageMode) {
                            size = candidate;
                            break;
                        }
                    }
                } catch (Throwable e) {
                }

                // The expected width and height are given in dp and converted to pixels here. A
                // result of zero or less means no usable size was given.
                backupExpressView.backupWidth = ScreenUtils.dpToPx(backupExpressView.context,
                        backupExpressView.expressView.getExpectExpressWidth());
                backupExpressView.backupHeight = ScreenUtils.dpToPx(backupExpressView.context,
                        backupExpressView.expressView.getExpectExpressHeight());
                // Without a usable width, the backup view falls back to the full screen width.
                if (backupExpressView.backupWidth <= 0) {
                    ScreenUtils.initScreenSize(backupExpressView.context);
                    backupExpressView.backupWidth = ScreenUtils.screenWidth;
                }
                if (backupExpressView.backupHeight <= 0) {
                    // Height is derived from the chosen ratio. For example, width 1080 and ratio
                    // 1.5 give a height of 720, truncated to an int.
                    backupExpressView.backupHeight = Float.valueOf(backupExpressView.backupWidth / size.ratio).intValue();
                }
                // never wider than the screen, keep the aspect ratio
                int width = backupExpressView.backupWidth;
                // Never wider than the screen; the height is scaled by the same factor. For
                // example, width 1440 on a 1080 screen gives scale 0.75, so a height of 720
                // becomes 540 and the width becomes 1080.
                if (width > 0) {
                    ScreenUtils.initScreenSize(backupExpressView.context);
                    if (width > ScreenUtils.screenWidth) {
                        ScreenUtils.initScreenSize(backupExpressView.context);
                        float scale = (float) ScreenUtils.screenWidth / backupExpressView.backupWidth;
                        ScreenUtils.initScreenSize(backupExpressView.context);
                        backupExpressView.backupWidth = ScreenUtils.screenWidth;
                        backupExpressView.backupHeight = Float.valueOf(backupExpressView.backupHeight * scale).intValue();
                    }
                }
                // Reuses any layout params the backup view already has, otherwise creates new
                // ones. Either way the computed size is written into them, and the same object is
                // used when the view is attached at the end.
                ViewGroup.LayoutParams layoutParams = backupExpressView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(backupExpressView.backupWidth, backupExpressView.backupHeight);
                }
                layoutParams.width = backupExpressView.backupWidth;
                layoutParams.height = backupExpressView.backupHeight;
                // Gravity 17 is the Android CENTER value, so inside a FrameLayout the backup view
                // sits centered.
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = 17;
                }
                backupExpressView.setLayoutParams(layoutParams);

                Context backupContext = backupExpressView.context;
                // Slot type 9 gets its own layout and the tag "draw_ad". Every other slot type
                // takes the image-mode branches below.
                if (AdTypeNames.parseSlotType(backupExpressView.adData.slotInfo) == 9) {
                    backupExpressView.adTag = "draw_ad";
                    // inflate with attachToRoot set to true returns the parent, so rootView is the
                    // backup view itself. All the lookups below therefore search the newly
                    // attached children.
                    FrameLayout videoContainer = (FrameLayout) (backupExpressView.rootView = LayoutInflater.from(backupContext)
                            .inflate(ResourceUtils.getLayoutId(backupContext, "tt_backup_draw"), backupExpressView, true))
                            .findViewById(ResourceUtils.getId(backupContext, "tt_bu_video_container"));
                    TextView descView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_desc"));
                    TextView titleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_title"));
                    TextView downloadView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_download"));
                    descView.setText(backupExpressView.getDescription());
                    titleView.setText(backupExpressView.getTitle());
                    // The layout's own button label is replaced only when the ad supplies
                    // non-empty text. The other branches keep this same rule.
                    if (!TextUtils.isEmpty(backupExpressView.adData.buttonText)) {
                        downloadView.setText(backupExpressView.adData.buttonText);
                    }
                    // -1 is MATCH_PARENT, so the video fills its container. When no video view
                    // exists, the container keeps its inflated content.
                    View videoView = backupExpressView.getVideoView();
                    if (videoView != null) {
                        videoContainer.removeAllViews();
                        videoContainer.addView(videoView, new ViewGroup.LayoutParams(-1, -1));
                    }
                    // Title and description are bound with false, while the download button is
                    // bound with true.
                    backupExpressView.bindClick(titleView, false);
                    backupExpressView.bindClick(descView, false);
                    backupExpressView.bindClick(downloadView, true);
                } else {
                    backupExpressView.adTag = "embeded_ad";
                    // Each image mode below inflates its own layout and fills it. For any mode not
                    // listed, nothing is inflated, but the sized, empty backup view is still
                    // attached further down.
                    int mode = backupExpressView.adData.imageMode;
                    if (mode == 2) {
                        ImageView imageView = (ImageView) (backupExpressView.rootView = LayoutInflater.from(backupContext)
                                .inflate(ResourceUtils.getLayoutId(backupContext, "tt_backup_feed_img_small"), backupExpressView, true))
                                .findViewById(ResourceUtils.getId(backupContext, "tt_bu_img"));
                        ImageView closeView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_close"));
                        TextView descView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_desc"));
                        TextView titleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_title"));
                        backupExpressView.loadMainImage(imageView);
                        descView.setText(backupExpressView.getDescription());
                        titleView.setText(backupExpressView.getTitle());
                        // Each branch gives the close button its own listener class, which
                        // receives the backup view.
                        closeView.setOnClickListener(new SmallImageCloseListener(backupExpressView));
                        // In this mode the whole backup view is bound with true, instead of a
                        // separate button.
                        backupExpressView.bindClick(backupExpressView, true);
                    } else if (mode == 3) {
                        View rootView = backupExpressView.rootView = LayoutInflater.from(backupContext)
                                .inflate(ResourceUtils.getLayoutId(backupContext, "tt_backup_feed_horizontal"), backupExpressView, true);
                        // Visibility 8 is GONE and 0 is VISIBLE, so the shared horizontal layout
                        // shows its image part and hides its video part.
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_video_container", rootView, 8);
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_img_container", backupExpressView.rootView, 0);
                        ImageView imageView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_img"));
                        ImageView closeView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_close"));
                        TextView descView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_desc"));
                        TextView titleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_title"));
                        TextView downloadView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_download"));
                        // With adjustViewBounds the image keeps its aspect ratio, and its height
                        // stays within the backup height computed above.
                        imageView.setAdjustViewBounds(true);
                        imageView.setMaxHeight(backupExpressView.backupHeight);
                        backupExpressView.loadMainImage(imageView);
                        closeView.setOnClickListener(new LargeImageCloseListener(backupExpressView));
                        descView.setText(backupExpressView.getDescription());
                        titleView.setText(backupExpressView.getTitle());
                        if (!TextUtils.isEmpty(backupExpressView.adData.buttonText)) {
                            downloadView.setText(backupExpressView.adData.buttonText);
                        }
                        backupExpressView.bindClick(backupExpressView, false);
                        backupExpressView.bindClick(downloadView, true);
                    } else if (mode == 5) {
                        FrameLayout videoContainer = (FrameLayout) (backupExpressView.rootView = LayoutInflater.from(backupContext)
                                .inflate(ResourceUtils.getLayoutId(backupContext, "tt_backup_feed_horizontal"), backupExpressView, true))
                                .findViewById(ResourceUtils.getId(backupContext, "tt_bu_video_container"));
                        // Same horizontal layout as mode 3, but here the video part is visible and
                        // the image part is hidden.
                        videoContainer.setVisibility(0);
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_img_container", backupExpressView.rootView, 8);
                        ImageView closeView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_close"));
                        TextView descView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_desc"));
                        TextView titleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_title"));
                        TextView downloadView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_download"));
                        closeView.setOnClickListener(new HorizontalVideoCloseListener(backupExpressView));
                        descView.setText(backupExpressView.getDescription());
                        titleView.setText(backupExpressView.getTitle());
                        if (!TextUtils.isEmpty(backupExpressView.adData.buttonText)) {
                            downloadView.setText(backupExpressView.adData.buttonText);
                        }
                        View videoView = backupExpressView.getVideoView();
                        if (videoView != null) {
                            videoContainer.removeAllViews();
                            int videoWidth = backupExpressView.backupWidth;
                            // The video is given a 16:9 box at the full backup width. For example,
                            // width 1080 gives a height of 1080*9/16 = 607 with integer division.
                            videoContainer.addView(videoView, new ViewGroup.LayoutParams(videoWidth, videoWidth * 9 / 16));
                        }
                        backupExpressView.bindClick(backupExpressView, false);
                        backupExpressView.bindClick(downloadView, true);
                    } else if (mode == 50) {
                        FrameLayout videoContainer = (FrameLayout) (backupExpressView.rootView = LayoutInflater.from(backupContext)
                                .inflate(ResourceUtils.getLayoutId(backupContext, "tt_backup_feed_horizontal"), backupExpressView, true))
                                .findViewById(ResourceUtils.getId(backupContext, "tt_bu_video_container"));
                        videoContainer.setVisibility(0);
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_img_container", backupExpressView.rootView, 8);
                        ImageView closeView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_close"));
                        TextView descView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_desc"));
                        TextView titleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_title"));
                        TextView downloadView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_download"));
                        closeView.setOnClickListener(new WideVideoCloseListener(backupExpressView));
                        descView.setText(backupExpressView.getDescription());
                        titleView.setText(backupExpressView.getTitle());
                        if (!TextUtils.isEmpty(backupExpressView.adData.buttonText)) {
                            downloadView.setText(backupExpressView.adData.buttonText);
                        }
                        View videoView = backupExpressView.getVideoView();
                        if (videoView != null) {
                            videoContainer.removeAllViews();
                            int videoWidth = backupExpressView.backupWidth;
                            videoContainer.addView(videoView, new ViewGroup.LayoutParams(videoWidth, videoWidth * 9 / 16));
                        }
                        backupExpressView.bindClick(backupExpressView, false);
                        backupExpressView.bindClick(downloadView, true);
                    } else if (mode == 15) {
                        View rootView = backupExpressView.rootView = LayoutInflater.from(backupContext)
                                .inflate(ResourceUtils.getLayoutId(backupContext, "tt_backup_feed_vertical"), backupExpressView, true);
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_video_container", rootView, 0);
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_img_container", backupExpressView.rootView, 8);
                        FrameLayout videoContainer = (FrameLayout) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext,
                                "tt_bu_video_container_inner"));
                        ImageView iconView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_video_icon"));
                        ImageView closeView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_close"));
                        TextView descView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_desc"));
                        TextView titleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_title"));
                        TextView nameView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_video_name1"));
                        TextView videoTitleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_video_name2"));
                        TextView downloadView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_download"));
                        TextView scoreView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_video_score"));
                        TTRatingBar scoreBar = (TTRatingBar) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext,
                                "tt_bu_video_score_bar"));
                        // The icon's URL is read without a null check, so this mode expects
                        // adData.icon to be set.
                        ImageLoader.getInstance(backupContext).loadImage(backupExpressView.adData.icon.url, iconView);
                        closeView.setOnClickListener(new VerticalVideoCloseListener(backupExpressView));
                        AppInfo appInfo = backupExpressView.adData.appInfo;
                        // Falls back to a score of 4 when the ad carries no app info.
                        int score;
                        if (appInfo != null) {
                            score = appInfo.score;
                        } else {
                            score = 4;
                        }
                        // Prints the score with one decimal in the device locale. For example, 4
                        // becomes "4.0", or "4,0" in locales that use a decimal comma.
                        scoreView.setText(String.format(Locale.getDefault(), "%.1f", Float.valueOf(score)));
                        // One empty star is requested, and the number of filled stars equals the
                        // integer score. Star size and padding are converted from dp to pixels.
                        scoreBar.setStarEmptyNum(1);
                        scoreBar.setStarFillNum(score);
                        scoreBar.setStarImageWidth(ScreenUtils.dpToPx(backupContext, 15.0F));
                        scoreBar.setStarImageHeight(ScreenUtils.dpToPx(backupContext, 14.0F));
                        scoreBar.setStarImagePadding(ScreenUtils.dpToPx(backupContext, 4.0F));
                        scoreBar.a();
                        // The first name line shows the name or source, and the second repeats the
                        // title.
                        nameView.setText(backupExpressView.getNameOrSource());
                        videoTitleView.setText(backupExpressView.getTitle());
                        descView.setText(backupExpressView.getDescription());
                        titleView.setText(backupExpressView.getTitle());
                        if (!TextUtils.isEmpty(backupExpressView.adData.buttonText)) {
                            downloadView.setText(backupExpressView.adData.buttonText);
                        }
                        View videoView = backupExpressView.getVideoView();
                        if (videoView != null) {
                            // The vertical video takes 123/375 of the backup width at a 9:16
                            // shape. For example, width 1080 gives 1080*123/375 = 354, and then
                            // 354*16/9 = 629 with integer division.
                            int videoWidth = backupExpressView.backupWidth * 123 / 375;
                            int videoHeight = videoWidth * 16 / 9;
                            videoContainer.removeAllViews();
                            videoContainer.addView(videoView, new ViewGroup.LayoutParams(videoWidth, videoHeight));
                        }
                        backupExpressView.bindClick(backupExpressView, false);
                        backupExpressView.bindClick(downloadView, true);
                    } else if (mode == 16) {
                        View rootView = backupExpressView.rootView = LayoutInflater.from(backupContext)
                                .inflate(ResourceUtils.getLayoutId(backupContext, "tt_backup_feed_vertical"), backupExpressView, true);
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_video_container", rootView, 8);
                        ViewUtils.setChildVisibility(backupContext, "tt_bu_img_container", backupExpressView.rootView, 0);
                        ImageView imageView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_img"));
                        ImageView closeView = (ImageView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_close"));
                        TextView descView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_desc"));
                        TextView titleView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_title"));
                        TextView downloadView = (TextView) backupExpressView.rootView.findViewById(ResourceUtils.getId(backupContext, "tt_bu_download"));
                        // Uses the first entry of the image list, so this mode needs at least one
                        // image.
                        String imageUrl = backupExpressView.adData.imageList.get(0).url;
                        ImageLoader.getInstance(backupContext).loadImage(imageUrl, imageView);
                        closeView.setOnClickListener(new VerticalImageCloseListener(backupExpressView));
                        descView.setText(backupExpressView.getDescription());
                        titleView.setText(backupExpressView.getTitle());
                        if (!TextUtils.isEmpty(backupExpressView.adData.buttonText)) {
                            downloadView.setText(backupExpressView.adData.buttonText);
                        }
                        backupExpressView.bindClick(backupExpressView, false);
                        backupExpressView.bindClick(downloadView, true);
                    }
                }
                // Attaches the backup view with the layout params sized above.
                backupExpressView.expressView.addView(backupExpressView, layoutParams);
                // Hands over whatever dislike helper and dialog this object holds at this moment.
                // Both may be null if their setters were never called.
                backupExpressView.setDislikeInner(ExpressAdImpl.this.dislikeHelper);
                backupExpressView.setDislikeOuter(ExpressAdImpl.this.dislikeDialog);
                // Returning true tells the caller that the backup view was built and attached.
                return true;
            }
        });
        // Must run before the click listeners below are created, because they copy this field
        // once. The backup listener instead reads it again when it fires.
        stateTracker = adData.interactionType == 4 ?
                ComponentFactory.createStateTracker(context, adData, tag) : null;
        //找wrapper
        ShowWatcherView showWatcherView = null;
        // Reuses a show watcher already among the view's direct children, so binding the same view
        // again does not stack a second one.
        for (int i = 0; i < expressView.getChildCount(); i++) {
            View childAt = expressView.getChildAt(i);
            if (childAt instanceof ShowWatcherView) {
                showWatcherView = (ShowWatcherView) childAt;
                break;
            }
        }
        if(showWatcherView == null) {
            showWatcherView = new ShowWatcherView(expressView);
            expressView.addView(showWatcherView);
        }
        showWatcherView.setCallback(new ShowWatcherView.ShowCallback() {

            @Override
            public void onShow(final View view) {
                // Runs when the watcher reports the view as shown. It logs the show, notifies the
                // listener, and then asks the express view to render and mark itself shown.
                Logger.debug("TTNativeExpressAd", "ExpressView SHOW");
                HashMap<String, Object> extra = new HashMap<>();
                // Records as 1 or 0 whether the express view was shown dynamically, as an extra on
                // the logged show event.
                extra.put("dynamic_show_type", ExpressAdImpl.this.expressView.dynamicShow ? 1 : 0);
                EventLogger.logEvent(context, adData, tag, extra);
                // The listener is read at show time, so it may be set before or after binding, and
                // a null listener is skipped.
                if (interactionListener != null) {
                    interactionListener.onAdShow(view, adData.interactionType);
                }
                if (adData.hasExtra) {
                    // only reads the shared executor, nothing is submitted
                    ExecutorService executor = AdTypeNames.executor;
                }
                // getAndSet returns the previous value and stores true. The inner block therefore
                // runs only while the inherited flag is still false.
                if (!shown.getAndSet(true)) {
                    if (ExpressAdImpl.this.expressView != null) {
                        ExpressAdImpl.this.expressView.getWebView();
                        float density = ScreenUtils.density;
                    }
                }
                // Called on every show report, not only on the first one.
                if (ExpressAdImpl.this.expressView != null) {
                    ExpressAdImpl.this.expressView.startRender();
                    ExpressAdImpl.this.expressView.notifyShown();
                }
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onDetach() {

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {

            }
        });

        //设置 点击事件
        ClickListener clickListener = new ClickListener(
                context, adData, tag, AdTypeNames.resolveType(tag));
        // Both listeners are built the same way from the bound data and tag. Each gets the state
        // tracker computed above and a reference to this ad, and is then installed on the express
        // view.
        clickListener.bindView(expressView);
        clickListener.adModel = stateTracker;
        clickListener.mTTAd = this;
        this.expressView.setClickListener(clickListener);

        // A second listener of a different class is installed for creative clicks, with the same
        // tracker and ad reference.
        ClickCreativeListener clickCreativeListener = new ClickCreativeListener(context, adData, tag, AdTypeNames.resolveType(tag));
        clickCreativeListener.bindView(expressView);
        clickCreativeListener.adModel = stateTracker;
        clickCreativeListener.mTTAd = this;
        this.expressView.setClickCreativeListener(clickCreativeListener);

        // Show checking is switched on only after the callback and both click listeners are in
        // place.
        showWatcherView.setNeedCheckingShow(true);
    }


    /**
     * Delegates to the view. The null check covers a view field that was cleared or never
     * assigned.
     */
    @Override
    public void destroy() {
        if (expressView != null) {
            expressView.destroyView();
        }
    }

    @Override
    public View getExpressAdView() {
        return expressView;
    }

    /**
     * Each getter below reads straight from the current ad data, returning null or -1 when there
     * is none.
     */
    @Override
    public List<FilterWord> getFilterWords() {
        return adData == null ? null : adData.filterWords;
    }

    @Override
    public int getImageMode() {
        return adData == null ? -1 : adData.imageMode;
    }

    @Override
    public int getInteractionType() {
        return adData == null ? -1 : adData.interactionType;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return adData == null ? null : adData.mediaExtraInfo;
    }


    /**
     * Starts rendering without a null check, relying on the constructor having created the view.
     */
    @Override
    public void render() {
        expressView.renderView();
    }

    /**
     * A null activity returns at once, and the callback is not stored either. Otherwise the helper
     * is created only on the first call and later calls just replace its callback, so the first
     * activity stays bound.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        if (activity == null) {
            return;
        }
        dislikeCallback = callback;

        // The helper is created from adData as it is at this call; a later rebind does not rebuild
        // it.
        if (dislikeHelper == null) {
            dislikeHelper = new DislikeHelper(activity, adData);
        }
        dislikeHelper.callback = callback;
        if (expressView != null) {
            // Also kept in dislikeHelper, so a backup view built later receives the same helper.
            expressView.setDislike(dislikeHelper);
        }
    }

    /**
     * A null dialog only logs a warning and keeps any dialog set before. A non-null dialog gets
     * the current ad data and is forwarded to the view.
     */
    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
        if (dislikeDialog == null) {
            Logger.warn("dialog is null, please check");
            return;
        }
        this.dislikeDialog = dislikeDialog;
        dislikeDialog.setMaterialMeta(adData);
        if (expressView != null) {
            expressView.setOuterDislike(dislikeDialog);
        }
    }

    /**
     * Stored for the show callback and forwarded to the view, so both see the same listener.
     */
    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        interactionListener = listener;
        expressView.setExpressInteractionListener(listener);
    }

    /**
     * AdInteractionListener fits the same field, so both overloads feed one slot, and the last
     * call wins.
     */
    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.AdInteractionListener listener) {
        interactionListener = listener;
        expressView.setExpressInteractionListener(listener);
    }
}
