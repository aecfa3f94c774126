/*
 * Shares three untyped fields among unrelated roles: a native-ad load callback, a remote
 * initialization listener, a holder of audio-related objects, and a view binding for a progress
 * card. Each constructor fixes what view, listener and config hold. Each method casts them back to
 * the types of one constructor, so a method only works on an instance built by the matching
 * constructor. For native-ad loading, j handles success and s handles failure. onInitialized
 * serves the remote-callback form, and bind and getRoot serve the view form.
 */
package player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media2.exoplayer.external.audio.AudioSink;

import adevents.AdFailureEvent;
import adinit.InitListener;
import adstatus.InitStatus;
import adtasks.AdFailedTask;
import adtasks.AdLoadedTask;

import app.ads.AdErrors;
import app.ads.AdExecutors;
import app.ads.AdLoadContext;
import app.ads.AdLoaderState;
import app.ads.AdRequestInfo;
import app.ads.AdRequestParams;
import app.ads.AdSettings;
import app.ads.AdUtil;
import app.ads.LoadedNativeAd;
import app.ads.NativeAdCallback;
import app.ads.RemoteAdCallback;
import app.resources.ViewIds;

import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.material.card.MaterialCardView;

import common.ValueHolder;
import reporting.ErrorReporter;

@SuppressLint("RestrictedApi")
public final class AdLoaderListener implements InitListener, p3_2 {
    
    /**
     * The field types vary with the constructor. For example, listener is a NativeAdCallback, a
     * Context, a MaterialCardView or a RemoteAdCallback.
     */
    public final Object view;
    public final Object listener;
    public final Object config;
    
    //NativeAdLoader
    public AdLoaderListener(AdLoaderState view, NativeAdCallback listener, AdLoadContext config) {
        this.view = view;
        this.listener = listener;
        this.config = config;
    }
    
    public AdLoaderListener(Context context, AudioSink audioSink, androidx.media2.player.u_2 u_2) {
        this.listener = context;
        this.config = audioSink;
        this.view = u_2;
    }
    
    public AdLoaderListener(MaterialCardView materialCardView, ProgressBar progressBar,
        TextView preciousAdText) {
        this.listener = materialCardView;
        this.config = progressBar;
        this.view = preciousAdText;
    }
    
    // The billing progress layout's binding (LoadingDialogFragment): root card, progress bar and text.
    public static AdLoaderListener bind(View rootView) {
        // The root view must itself be the MaterialCardView and must contain both child ids, or
        // the casts fail.
        return new AdLoaderListener((MaterialCardView) rootView,
                (ProgressBar) rootView.findViewById(ViewIds.billing_progressBar),
                (TextView) rootView.findViewById(ViewIds.billing_progress_text));
    }

    public MaterialCardView getRoot() {
        return (MaterialCardView) this.listener;
    }

    public AdLoaderListener(AdRequestParams view, RemoteAdCallback listener, AdSettings config) {
        this.view = view;
        this.listener = listener;
        this.config = config;
    }
    
    @Override
    public void onInitialized(InitStatus status) {
        // A RemoteException from the remote callback is only logged with an empty message; the
        // callback is not retried.
        try {
            ((RemoteAdCallback) this.listener).onStatus(status.getDetails());
        } catch (RemoteException e) {
            AdUtil.logError("", e);
        }
    }
    
    @Override
    public void j(Object obj) {
        LoadedNativeAd ad = (LoadedNativeAd) obj;
        // Locks the AdLoaderState so that attaching the request, the callback and scheduling the
        // task happen as one step relative to other code synchronizing on it.
        synchronized ((AdLoaderState) this.view) {
            ad.engine.session.attachRequest((AdRequestInfo) ((ValueHolder) ((AdLoaderState) this.view).requestHolder).value);
            ((NativeAdCallback) this.listener).onAdLoaded(ad);
            ((AdExecutors) ((AdLoaderState) this.view).executors).getExecutor().execute(new AdLoadedTask(this));
        }
    }
    
    @Override
    public void s(Throwable throwable) {
        zzazm adError = AdErrors.fromThrowable(throwable, ((AdLoadContext) this.config).getRequestConfig().errorContext);
        ((AdLoadContext) this.config).getListener().onAdFailedToLoad(new AdFailureEvent(adError));
        ((AdExecutors) ((AdLoaderState) this.view).executors).getExecutor().execute(new AdFailedTask(this, adError));
        // Failure reporting runs after the listener notification and task submission, and the
        // NativeAdCallback is told last.
        ErrorReporter.report(adError.s, throwable, "NativeAdLoader.onFailure");
        ((NativeAdCallback) this.listener).onAdFailed();
    }
}
