/*
 * Holds the typed views the stand-alone sale screen uses. The public constructor receives every
 * view of the layout in a fixed order and keeps ten of them. It drops the app name, the
 * guidelines, the inner layouts, the main image, the subscription info text and the divider. There
 * is no bind method, so the caller must look up and pass each view itself.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout fragment_purchase_stand_alone_card_new (StandAloneSaleFragment builds it
 * from the views it looks up). Keeps the views the fragment uses.
 */
public final class SaveShareFragmentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView closeButton;
    @NonNull public final TextView freeTrialDays;
    @NonNull public final CircularProgressIndicator loadingProgressbar;
    @NonNull public final TextView priceInfo;
    @NonNull public final TextView priceMonthlyInfo;
    @NonNull public final MaterialButton subscribeButton;
    @NonNull public final MaterialButton otherPlans;
    @NonNull public final TextView privacyPolicy;
    @NonNull public final TextView termsOfUse;

    /**
     * Parameter order is the only guard: neighbours of the same type, such as priceInfo and
     * priceMonthlyInfo or privacyPolicy and termsOfUse, are swapped without any error if passed in
     * the wrong order, because nothing is checked at runtime.
     */
    public SaveShareFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
            @NonNull AppCompatImageView closeButton, @NonNull TextView freeTrialDays, @NonNull Guideline guideline10,
            @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
            @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ConstraintLayout infoCl,
            @NonNull CircularProgressIndicator loadingProgressbar, @NonNull ConstraintLayout mainCl,
            @NonNull AppCompatImageView mainImage, @NonNull TextView priceInfo, @NonNull TextView priceMonthlyInfo,
            @NonNull MaterialButton subscribeButton, @NonNull TextView subscriptionInfoText,
            @NonNull TextView choiceDivider, @NonNull MaterialButton otherPlans, @NonNull TextView privacyPolicy,
            @NonNull TextView termsOfUse) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.freeTrialDays = freeTrialDays;
        this.loadingProgressbar = loadingProgressbar;
        this.priceInfo = priceInfo;
        this.priceMonthlyInfo = priceMonthlyInfo;
        this.subscribeButton = subscribeButton;
        this.otherPlans = otherPlans;
        this.privacyPolicy = privacyPolicy;
        this.termsOfUse = termsOfUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
