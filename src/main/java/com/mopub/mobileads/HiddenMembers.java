/*
 * Package-private SDK members are used directly, since this class sits in com.mopub.mobileads;
 * private fields go through read, and the private postToInstance through a reflective call. Every
 * reflective lookup happens by exact name on each call, so a renamed or removed member fails at
 * runtime as IllegalStateException wrapping the reflective error, not at compile time. Static
 * members are reached with a null target.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.network.AdResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Members of the served MoPub 5.17.0 classes that the ads.controls fragments read under R8's short names
 * (AdAdapter.A/.s/.d(), AdViewController.z/.V/.W, BaseHtmlWebView.C, FullscreenAdController.a/.b/.d,
 * FacebookAdapterConfiguration.b/.c, MoPubRewardedAdManager.i). The SDK keeps them non-public: package members are
 * reached from this package, private ones by reflection.
 */
public final class HiddenMembers {
    private HiddenMembers() {
    }

    public static AdLifecycleListener.InteractionListener interactionListener(AdAdapter adapter) {
        return adapter.mInteractionListener;
    }

    public static void invalidate(AdAdapter adapter) {
        adapter.invalidate();
    }

    public static Handler mainHandler(AdAdapter adapter) {
        return (Handler) read(AdAdapter.class, "mMainHandler", adapter);
    }

    public static void postToInstance(Runnable runnable) {
        try {
            // Invoked with a null receiver because the method is static; an exception thrown
            // inside it also arrives wrapped, as InvocationTargetException is a
            // ReflectiveOperationException.
            Method method = MoPubRewardedAdManager.class.getDeclaredMethod("postToInstance", Runnable.class);
            method.setAccessible(true);
            method.invoke(null, runnable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AdResponse adResponse(AdViewController controller) {
        return (AdResponse) read(AdViewController.class, "mAdResponse", controller);
    }

    @SuppressWarnings("unchecked")
    public static Map<View, Boolean> viewShouldHonorServerDimensions() {
        // Unchecked cast: the map's key and value types are not verified, so a mismatch shows only
        // where an entry is used.
        return (Map<View, Boolean>) read(AdViewController.class, "sViewShouldHonorServerDimensions", null);
    }

    public static FrameLayout.LayoutParams wrapAndCenterLayoutParams() {
        return (FrameLayout.LayoutParams) read(AdViewController.class, "WRAP_AND_CENTER_LAYOUT_PARAMS", null);
    }

    public static ViewGestureDetector viewGestureDetector(BaseHtmlWebView webView) {
        return (ViewGestureDetector) read(BaseHtmlWebView.class, "mViewGestureDetector", webView);
    }

    public static Activity activity(FullscreenAdController controller) {
        return (Activity) read(FullscreenAdController.class, "mActivity", controller);
    }

    public static AdData adData(FullscreenAdController controller) {
        return (AdData) read(FullscreenAdController.class, "mAdData", controller);
    }

    public static void onAdClicked(FullscreenAdController controller, Activity activity, AdData adData) {
        // A direct package-private call, resolved at compile time against the SDK rather than
        // looked up by name.
        controller.onAdClicked(activity, adData);
    }

    @SuppressWarnings("unchecked")
    public static AtomicReference<String> tokenReference(FacebookAdapterConfiguration configuration) {
        return (AtomicReference<String>) read(FacebookAdapterConfiguration.class, "tokenReference", configuration);
    }

    public static AtomicBoolean isComputingToken(FacebookAdapterConfiguration configuration) {
        return (AtomicBoolean) read(FacebookAdapterConfiguration.class, "isComputingToken", configuration);
    }

    /**
     * getDeclaredField sees only members declared on owner itself, so owner must be the declaring
     * class; target is ignored for static fields, which is why the static getters pass null.
     */
    private static Object read(Class<?> owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
