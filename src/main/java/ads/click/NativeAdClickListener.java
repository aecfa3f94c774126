/*
 * Turns a tap on a native ad view into a click. The touch coordinates and times that
 * TouchClickListener collects either go to an Interceptor or are packed into a ClickInfo, together
 * with the on-screen position and size of two tracked views. handleClick then tries a deep link
 * through ClickHandler, starts an AdAction from ComponentFactory for a few ad tags, and logs a
 * "click" event. The views are registered through setPrimaryView and setSecondaryView and held
 * only weakly, so a view collected before the click is passed on as null.
 */
package ads.click;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import utils.AdTypeNames;
import utils.ScreenUtils;

import app.ads.ComponentFactory;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import core.AppContextHolder;
import core.ClickHandler;

import java.lang.ref.WeakReference;
import java.util.Map;

import model.AdData;
import model.ClickInfo;
import model.InterceptInfo;

import ad.express.Interceptor;

import action.AdAction;
import action.AdModel;

import event.EventLogger;

public class NativeAdClickListener extends TouchClickListener {

    public final String adTag;
    public final AdData adData;
    public final int adType;
    public AdModel adModel;
    public TTNativeExpressAd mTTAd;
    public TTNativeAd nativeAd;
    public Context context;
    /**
     * Optional hook, called with -1 as the second argument after the click info is built and
     * before the deep-link attempt.
     */
    public ClickCallback clickCallback;
    public ClickInfo clickInfo;
    public Map<String, Object> extraParams;
    /**
     * When set, every click goes to it instead, and none of the deep-link, action or logging steps
     * run.
     */
    public Interceptor interceptor;

    /**
     * Weak references, so the listener does not keep ad views alive; get() may return null once a
     * view is collected.
     */
    public WeakReference<View> primaryView, secondaryView;

    public NativeAdClickListener(@NonNull Context context, @NonNull AdData adData, @NonNull String adTag,
                                 int adType) {
        this.context = context;
        this.adData = adData;
        this.adTag = adTag;
        this.adType = adType;
    }

    // Hands the recorded touch data to the interceptor instead of handling the click here.
    public boolean tryIntercept(int interceptType) {
        // Returns true only when an interceptor exists, and the caller then stops. The geometry
        // comes from secondaryView; if that was never set, viewX, viewY, viewWidth and viewHeight
        // are all 0.
        if (interceptor != null) {
            int[] location, size;
            if (secondaryView != null) {
                location = ScreenUtils.getLocationOnScreen(secondaryView.get());
                size = ScreenUtils.getSize(secondaryView.get());
            } else {
                location = new int[2];
                size = new int[2];
            }
            InterceptInfo.InterceptInfoBuilder interceptBuilder = new InterceptInfo.InterceptInfoBuilder();
            interceptBuilder.downX = downX;
            interceptBuilder.downY = downY;
            interceptBuilder.upX = upX;
            interceptBuilder.upY = upY;
            interceptBuilder.downTime = downTime;
            interceptBuilder.upTime = upTime;
            interceptBuilder.viewX = location[0];
            interceptBuilder.viewY = location[1];
            interceptBuilder.viewWidth = size[0];
            interceptBuilder.viewHeight = size[1];
            InterceptInfo interceptInfo = new InterceptInfo(interceptBuilder);

            interceptor.performIntercept(interceptType, interceptInfo);
            return true;
        }
        return false;
    }

    /**
     * Runs in this order: intercept, context fallback, capture click info, callback, deep link,
     * optional action, log. An early return from interception, from a missing context, or from a
     * failed deep link on material type 2 means no click is logged.
     */
    @Override
    public void handleClick(View view, int clickAreaFrom, int clickAreaTo,
                            int releaseAreaFrom, int releaseAreaTo) {

        if (tryIntercept(1))
            return;

        // Falls back to the app-wide context; if none is available, the click is dropped without
        // logging.
        if (context == null)
            context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }


        // Snapshot of the times onTouch recorded for this gesture; each view reference is resolved
        // once here and may be null.
        final long downTime = this.downTime;
        final long upTime = this.upTime;
        final View primary = primaryView == null ? null : primaryView.get();
        final View secondary = secondaryView == null ? null : secondaryView.get();
        clickInfo = buildClickInfo(clickAreaFrom, clickAreaTo, releaseAreaFrom, releaseAreaTo,
                downTime, upTime, primary, secondary);

        if (clickCallback != null) {
            clickCallback.onClickEvent(view, -1);
        }

        boolean adTagEnabled = adData.tagEnabled;
        // With tagging enabled the caller's adTag is used; otherwise the name AdTypeNames gives
        // for adType.
        String clickTag = adTagEnabled ? adTag : AdTypeNames.getName(adType);
        // A static flag shared by all listeners, set before the deep-link attempt.
        ClickHandler.clickTriggered = true;
        boolean deepOpen;

        deepOpen = ClickHandler.tryOpenDeepLink(context, adData, adType, nativeAd, mTTAd,
                clickTag, adModel, adTagEnabled);

        // A failed deep link on material type 2 ends the click here, without the action or the
        // click log.
        if (!deepOpen && adData != null
                && adData.materialInfo != null
                && adData.materialInfo.type == 2) {
            return;
        }
        // The fallback action runs only when no deep link opened and none is configured, and only
        // for the tags embeded_ad, banner_ad and interaction; other tags go straight to logging.
        if (!deepOpen && TextUtils.isEmpty(adData.deepLink)) {
            if (TextUtils.equals(adTag, "embeded_ad")
                    || TextUtils.equals(adTag, "banner_ad")
                    || TextUtils.equals(adTag, "interaction")) {
                // If the factory returns something that is not an AdAction, this cast throws
                // ClassCastException.
                AdAction action = (AdAction) ComponentFactory.create(context, adData, adTag);
                action.start();
            }
        }
        // Logged whether or not the deep link opened; deepOpen records which path was taken.
        EventLogger.logEvent(context, "click", adData, clickInfo,
                adTag, deepOpen, extraParams);
    }

    /**
     * Parameters arrive in the order down x, down y, up x, up y, as onClick passes them. toolType,
     * deviceId and source come from the last ACTION_DOWN.
     */
    public ClickInfo buildClickInfo(int clickAreaFrom, int clickAreaTo, int releaseAreaFrom, int releaseAreaTo,
                                    long downTime, long upTime, View primary, View secondary) {
        ClickInfo.ClickInfoBuilder builder = new ClickInfo.ClickInfoBuilder();
        builder.downX = clickAreaFrom;
        builder.downY = clickAreaTo;
        builder.upX = releaseAreaFrom;
        builder.upY = releaseAreaTo;
        builder.downTime = downTime;
        builder.upTime = upTime;

        builder.primaryLocation = ScreenUtils.getLocationOnScreen(primary);
        builder.secondaryLocation = ScreenUtils.getLocationOnScreen(secondary);

        builder.primarySize = ScreenUtils.getSize(primary);
        builder.secondarySize = ScreenUtils.getSize(secondary);

        builder.toolType = toolType;
        builder.deviceId = deviceId;
        builder.source = source;
        return builder.build();
    }

    /**
     * Each call replaces the previous reference; passing null stores a reference whose get()
     * returns null.
     */
    public void setPrimaryView(View primaryView) {
        this.primaryView = new WeakReference<>(primaryView);
    }

    public void setSecondaryView(View secondaryView) {
        this.secondaryView = new WeakReference<>(secondaryView);
    }

    /**
     * The second argument is an int; handleClick passes -1.
     */
    public interface ClickCallback {
        void onClickEvent(View what, int view);
    }
}
