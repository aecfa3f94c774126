/*
 * Routes callbacks from several unrelated sources through one owner whose type depends on the
 * constructor used. The sources are a media-player notification, a database update of a
 * recent-image record, a network error handler, a settings reload continuation and a
 * purchase-history handler. Each method casts owner to its own constructor's type, so an instance
 * must only be registered for the callback that matches how it was built.
 */
package player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer$j0_2;
import androidx.media2.player.MediaPlayer$z;

import kotlin.jvm.internal.Intrinsics;

import app.clicks.BillingActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.s_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;
import com.zalrirel.facie.RealmDataModels.AppliedEffectsRM;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;

import config.RemoteSettings;
import config.SettingsMerge;
import configdata.SettingsSnapshot;
import com.android.volley.NetworkResponse;
import io.realm.q_2;
import io.realm.v_2;
import requests.ImageRequestListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CallbackAdapter implements MediaPlayer$j0_2, SuccessContinuation, PurchaseHistoryResponseListener, q_2.a_2, Response.ErrorListener {
    
    public final Object owner;
    
    public CallbackAdapter(MediaPlayer$z playerCallback) {
        this.owner = playerCallback;
    }
    
    public CallbackAdapter(s_2 s) {
        this.owner = s;
    }
    
    public CallbackAdapter(RecentImageRealmDataModel model) {
        this.owner = model;
    }
    
    public CallbackAdapter(BillingActivity billingActivity) {
        this.owner = billingActivity;
    }
    
    public CallbackAdapter(RemoteSettings settings) {
        this.owner = settings;
    }
    
    /**
     * Tells the listener the playlist changed, passing the owning player and null for both the
     * list and metadata arguments.
     */
    @Override
    public void b(SessionPlayer.PlayerCallback listener) {
        listener.onPlaylistChanged(((MediaPlayer$z) this.owner).this$0, null, null);
    }
    
    /**
     * Calls l on the record's applied-effects list when the record and the list both exist, then
     * sets the initial process time to the current date. A null record skips both steps.
     */
    @Override
    public void f(q_2 realm) {
        RecentImageRealmDataModel recentImageRealmDataModel = ((RecentImageRealmDataModel) this.owner);
        
        
        if (recentImageRealmDataModel != null) {
            v_2<AppliedEffectsRM> arr = recentImageRealmDataModel.getAppliedEffectsList();
            if (arr != null) {
                arr.l();
            }
        }
        if (recentImageRealmDataModel != null) {
            recentImageRealmDataModel.setInitialProcessTime(new Date());
        }
    }
    
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        s_2 fm = (s_2) this.owner;
        // A null error is tolerated throughout: the messages become the text null and the status
        // code stays null.
        Log.d("VOLLEY_TAG", "Image Data " + (volleyError == null ? null : volleyError.getMessage()));
    
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance((Context) fm.s);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
    
        Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter("place", "key");
        Intrinsics.checkNotNullParameter("FaceProcessRequestNetworkCall", "value");
        bundle.putString("place", ("FaceProcessRequestNetworkCall"));
        String message = String.valueOf(volleyError == null ? null : volleyError.getMessage());
        Intrinsics.checkNotNullParameter("error_message", "key");
        Intrinsics.checkNotNullParameter(message, "value");
        bundle.putString("error_message", (message));
        
        // The status code is recorded only when the error carries a network response; otherwise
        // the event logs the string null.
        Integer code = null;
        if (volleyError != null) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                code = networkResponse.statusCode;
            }
        }
        String networkResponse = String.valueOf(code);
        Intrinsics.checkNotNullParameter("error_network_response", "key");
        Intrinsics.checkNotNullParameter(networkResponse, "value");
        bundle.putString("error_network_response", (networkResponse));
        // The analytics event is logged before the request listener hears of the failure.
        firebaseAnalytics.logEvent("network_error", bundle);
        
        ((ImageRequestListener) fm.t).onFailure(volleyError);
    }
    
    /**
     * Ignores its input and starts loads of both settings stores. Once both tasks finish, whether
     * each succeeded or failed, it merges them on the owner's executor.
     */
    @Override
    public Task then(Object o_ex) {
        
        RemoteSettings dEObject = (RemoteSettings) this.owner;
        Void emptyObj = (Void) o_ex;
        
        Task<SettingsSnapshot> pObj = dEObject.primaryStore.load();
        Task<SettingsSnapshot> pfObj = dEObject.secondaryStore.load();
        
        return Tasks.whenAllComplete(pObj, pfObj).continueWithTask(dEObject.executor, new SettingsMerge(dEObject, pObj, pfObj));
    }
    
    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List purchases) {
        BillingActivity premiumActivity = (BillingActivity) this.owner;
        boolean isPremium = BillingActivity.isPremium;
        Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "billingResult");
        // A null or empty list grants nothing. Each record is checked by its first SKU only.
        // Premium is set when the response code is 0 and that SKU is in the premium list.
        if (purchases != null && purchases.size() > 0) {
            
            for (PurchaseHistoryRecord sPurchase : (List<PurchaseHistoryRecord>) purchases) {
                // 0 -> response code number for OK
                if (result.getResponseCode() == 0 && ((ArrayList) premiumActivity.skuHolder.premiumSkus).contains(sPurchase.getSkus().get(0))) {
                    // grant user premium feature
                    Log.d("Billing", "Made Premium in Premium Activity async restore func");
                    premiumActivity.getPremiumManager().setPremium(true);
                }
            }
        }
    }
}
