/*
 * Routes a click to one of four handlers chosen when the listener is built. Each constructor
 * stores an action code and its target object, and onClick switches on the code and casts the
 * target back to that type. Code 0 clears and disables the renderer indices listed in a track
 * option's u and applies them to its DefaultTrackSelector. Code 1 starts a purchase flow from a
 * billing fragment. Code 2 saves the selected sub effect in a Realm transaction, logs the slider
 * percentage and navigates back. Code 3, reached through default, logs a terms-of-use event and
 * opens the terms URL.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsLogger;
import app.billing.PurchaseParams;
import app.binding.FragmentSubEffectBinding;
import app.clicks.BillingActivity;
import app.clicks.BillingFragment;
import app.listeners.SubEffectSaveTransaction;
import io.realm.RealmResults;
import app.util.ParamPair;

import com.android.billingclient.api.SkuDetails;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.zalrirel.facie.DataModels.SubEffects;
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment;
import com.zalrirel.facie.OpeningFirstTimeFragments.GetStartedNew;
import com.zalrirel.facie.R;
import com.zalrirel.facie.RealmDataModels.AppliedEffectsRM;
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {
    // Selects which click target this listener serves
    public final int miActionClickAction;
    /**
     * Cast back in onClick to the type its constructor took; each constructor sets it together
     * with the action code, so the cast always matches that code.
     */
    public final Object miActionClickTarget;

    public ButtonClickListener(com.google.android.exoplayer2.ui.d_2.j_2 trackOption) {
        miActionClickAction = 0;
        miActionClickTarget = trackOption;
    }

    public ButtonClickListener(SubEffectActionFragment subEffectActionFragment) {
        miActionClickAction = 2;
        miActionClickTarget = subEffectActionFragment;
    }

    public ButtonClickListener(GetStartedNew getStartedNew) {
        miActionClickAction = 3;
        miActionClickTarget = getStartedNew;
    }

    public ButtonClickListener(BillingFragment billingFragment) {
        miActionClickAction = 1;
        miActionClickTarget = billingFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 2 have explicit cases; the GetStartedNew code 3 is handled by default, since
        // no other value can be stored.
        switch (miActionClickAction) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.j_2 trackOption = (com.google.android.exoplayer2.ui.d_2.j_2) miActionClickTarget;
                DefaultTrackSelector defaultTrackSelector = trackOption.this$0$.L0;
                // With no track selector nothing is applied, and unlike the success path, I0 is
                // not dismissed.
                if (defaultTrackSelector != null) {
                    // buildUpon starts from the current parameters, so settings for indices not in
                    // u are kept.
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = defaultTrackSelector.getParameters().buildUpon();
                    for (int i = 0; i < trackOption.u.size(); i++) {
                        int intValue = trackOption.u.get(i).intValue();
                        parametersBuilder.clearSelectionOverrides(intValue);
                        // Unlike the auto-track option, each index here is cleared and disabled
                        // before the parameters are applied.
                        parametersBuilder.setRendererDisabled(intValue, true);
                    }
                    // The field is read again and required non-null, which throws if it became
                    // null after the first check.
                    DefaultTrackSelector defaultTrackSelector2 = trackOption.this$0$.L0;
                    Objects.requireNonNull(defaultTrackSelector2);
                    // Parameters are applied once after the loop, so all indices change together
                    // before I0 is dismissed.
                    defaultTrackSelector2.setParameters(parametersBuilder);
                    trackOption.this$0$.I0.dismiss();
                    return;
                }
                return;
            case 1:
                BillingFragment billingFragment = (BillingFragment) miActionClickTarget;
                // Throws if the target is null, before any logging or billing call.
                Intrinsics.checkNotNullParameter(billingFragment, "this$0");
                boolean billingEnabled = BillingActivity.billingEnabled;
                Log.d("Billing", "Selam Alek\u00fcm");
                billingFragment.logEvent("subscribeButtonClick");
                // Both sku and token must be non-null even when the sku is not in the catalog and
                // neither is used; a null one throws here before the flow starts.
                String str = billingFragment.getSkuInfo().getSku();
                Intrinsics.checkNotNull(str);
                String str2 = billingFragment.getSkuInfo().getToken();
                Intrinsics.checkNotNull(str2);
                PurchaseParams billingFlowParams = null;
                // A known sku is passed along with its token as the one being replaced
                if (((ArrayList) billingFragment.skuCatalog.skus).contains(str)) {
                    PurchaseParams.Builder builder = new PurchaseParams.Builder();
                    builder.oldSku = str;
                    builder.oldToken = str2;
                    builder.accountId = billingFragment.accountId;
                    SkuDetails skuDetails = billingFragment.selectedSkuDetails;
                    Intrinsics.checkNotNull(skuDetails);
                    builder.setSkuDetails(skuDetails);
                    billingFlowParams = builder.build();
                } else {
                    // A sku absent from the catalog starts a plain purchase with only the
                    // SkuDetails and account id, and no old sku or token.
                    PurchaseParams.Builder builder2 = new PurchaseParams.Builder();
                    SkuDetails skuDetails2 = billingFragment.selectedSkuDetails;
                    Intrinsics.checkNotNull(skuDetails2);
                    builder2.setSkuDetails(skuDetails2);
                    builder2.accountId = billingFragment.accountId;
                    billingFlowParams = builder2.build();
                }
                // The flow is launched with the fragment's host activity; requireActivity throws
                // if the fragment is not attached.
                billingFragment.getBillingClient().client.launchPurchaseFlow(billingFragment.requireActivity(), billingFlowParams);
                return;
            case 2:
                SubEffectActionFragment subEffectActionFragment = (SubEffectActionFragment) miActionClickTarget;
                Intrinsics.checkNotNullParameter(subEffectActionFragment, "this$0");
                // Until effectFetched is true the click does nothing, so no save, log or
                // navigation happens.
                if (subEffectActionFragment.effectFetched) {
                    io.realm.q_2 realm = subEffectActionFragment.getRealm();
                    Intrinsics.checkNotNullExpressionValue(realm, "theRealm");
                    RealmResults<AppliedEffectsRM> appliedEffects = realm.where(AppliedEffectsRM.class).findAll();
                    Integer num;
                    // num is the id of the last stored applied effect, or 0 when none exist; for
                    // example, entries whose last id is 7 give 7. If last() returns null, num is
                    // null.
                    if (appliedEffects.size() > 0) {
                        AppliedEffectsRM appliedEffectsRM = (AppliedEffectsRM) appliedEffects.last();
                        num = appliedEffectsRM == null ? null : Integer.valueOf(appliedEffectsRM.getId());
                    } else {
                        num = 0;
                    }
                    io.realm.q_2 realm2 = subEffectActionFragment.getRealm();
                    Intrinsics.checkNotNullExpressionValue(realm2, "theRealm");
                    // Find the stored sub effect whose effectModelName matches the selected one
                    SubEffects subEffects = subEffectActionFragment.selectedSubEffect;
                    String selectedModelName;
                    // With no selected sub effect the name is null.
                    if (subEffects == null) {
                        selectedModelName = null;
                    } else {
                        selectedModelName = subEffects.getModelName();
                    }
                    // No match leaves the model null, and it is passed on to the save as null.
                    SubEffectsRealmDataModel substracttModel = realm2.where(SubEffectsRealmDataModel.class).equalTo("effectModelName", selectedModelName).findFirst();
                    // executeTransaction runs the save inside a Realm write transaction, before
                    // the slider is read and the event is logged.
                    subEffectActionFragment.getRealm().executeTransaction(new SubEffectSaveTransaction(subEffectActionFragment, num, substracttModel));
                    FragmentSubEffectBinding fragmentSubEffectBinding = subEffectActionFragment.binding;
                    Intrinsics.checkNotNull(fragmentSubEffectBinding);
                    // The slider value is truncated to a whole number before dividing by its
                    // maximum: a value of 37.6 with valueTo 100 gives 37 / 100 = 0.37.
                    float sliderValue = (float) ((int) fragmentSubEffectBinding.slider.getValue());
                    FragmentSubEffectBinding fragmentSubEffectBinding2 = subEffectActionFragment.binding;
                    Intrinsics.checkNotNull(fragmentSubEffectBinding2);
                    float value = sliderValue / ((float) fragmentSubEffectBinding2.slider.getValueTo());
                    AnalyticsLogger api = subEffectActionFragment.getAnalyticsLogger();
                    ParamPair[] pairArr = new ParamPair[3];
                    SubEffects subEffects2 = subEffectActionFragment.selectedSubEffect;
                    String modelName = subEffects2 != null ? subEffects2.getModelName() : null;
                    pairArr[0] = new ParamPair<>("modelName", modelName);
                    // The same ratio is logged twice, once as its string form such as "0.37" and
                    // once as a Float.
                    pairArr[1] = new ParamPair<>("percentageString", String.valueOf(value));
                    pairArr[2] = new ParamPair<>("percentageFloat", Float.valueOf(value));
                    api.logEvent("applyButtonClicked", MapUtils.createMap(pairArr));
                    // Navigation back happens only after the save and the analytics event.
                    subEffectActionFragment.navigateBack();
                    return;
                }
                return;
            default:
                // Only code 3 reaches here; it logs termsOfUseClicked with privacy_source
                // get_started, then opens the terms URL string resource in a VIEW intent.
                GetStartedNew getStartedNew = (GetStartedNew) miActionClickTarget;
                Intrinsics.checkNotNullParameter(getStartedNew, "this$0");
                AnalyticsLogger analytics = getStartedNew.getAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("privacy_source", "get_started");
                analytics.logEvent("termsOfUseClicked", bundle);
                getStartedNew.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getStartedNew.getString(R.string.terms_of_use_url))));
                return;
        }
    }
}
