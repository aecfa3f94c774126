// Stand-in for a Play-services ads internal (play-services-ads is not served): the native ad loader's result callback.
package app.ads;

public interface NativeAdCallback {
    void onAdLoaded(LoadedNativeAd ad);

    void onAdFailed();
}
