/*
 * Binds the multiple-choice sale layout. bind looks up each required view by id, fails at once if
 * one is missing, and hands the found views to the private constructor, which casts them into
 * typed fields by position. The id array and the constructor's index order form one contract, so
 * adding or moving a view means changing both at the same index.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.facie.R;

/** View binding of layout facie_type_multiple_choice_new (MultipleChoiceSaleFragment). */
public final class MultipleChoiceSaleBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final MaterialCardView yearlyClNew;
    @NonNull public final MaterialCardView monthlyClNew;
    @NonNull public final MaterialCardView lifeTimeClNew;
    @NonNull public final View monthlyClInner;
    @NonNull public final View closeButton;
    @NonNull public final View privacyPolicy;
    @NonNull public final View termsOfUse;
    @NonNull public final View loadingProgressbar;
    @NonNull public final TextView priceInfo;
    @NonNull public final TextView monthlyPriceInfo;
    @NonNull public final TextView freeTrialDays;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final TextView monthlyPrice;
    @NonNull public final TextView yearlyPrice;
    @NonNull public final TextView lifetimePrice;
    @NonNull public final TextView monthlyOldPrice;
    @NonNull public final TextView yearlyOldPrice;
    @NonNull public final TextView lifetimeOldPrice;
    @NonNull public final AppCompatTextView monthlyIdentifier;
    @NonNull public final AppCompatTextView yearlyIdentifier;
    @NonNull public final AppCompatTextView lifetimeIdentifier;
    @NonNull public final TextView monthlyPromoMotto;
    @NonNull public final TextView yearlyPromoMotto;
    @NonNull public final TextView lifetimePromoMotto;

    /**
     * views[i] is the view found for ids[i] in bind. Index 11 is action_button and must be a
     * MaterialButton, and indexes 0 to 2 must be MaterialCardViews; otherwise the cast throws
     * ClassCastException.
     */
    private MultipleChoiceSaleBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.yearlyClNew = (MaterialCardView) views[0];
        this.monthlyClNew = (MaterialCardView) views[1];
        this.lifeTimeClNew = (MaterialCardView) views[2];
        this.monthlyClInner = (View) views[3];
        this.closeButton = (View) views[4];
        this.privacyPolicy = (View) views[5];
        this.termsOfUse = (View) views[6];
        this.loadingProgressbar = (View) views[7];
        this.priceInfo = (TextView) views[8];
        this.monthlyPriceInfo = (TextView) views[9];
        this.freeTrialDays = (TextView) views[10];
        this.actionButton = (MaterialButton) views[11];
        this.monthlyPrice = (TextView) views[12];
        this.yearlyPrice = (TextView) views[13];
        this.lifetimePrice = (TextView) views[14];
        this.monthlyOldPrice = (TextView) views[15];
        this.yearlyOldPrice = (TextView) views[16];
        this.lifetimeOldPrice = (TextView) views[17];
        this.monthlyIdentifier = (AppCompatTextView) views[18];
        this.yearlyIdentifier = (AppCompatTextView) views[19];
        this.lifetimeIdentifier = (AppCompatTextView) views[20];
        this.monthlyPromoMotto = (TextView) views[21];
        this.yearlyPromoMotto = (TextView) views[22];
        this.lifetimePromoMotto = (TextView) views[23];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's ConstraintLayout root, since it is cast at the end; only its
     * descendants are searched, not the root itself.
     */
    @NonNull
    public static MultipleChoiceSaleBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.yearly_cl_new,
                R.id.monthly_cl_new,
                R.id.life_time_cl_new,
                R.id.monthly_cl_inner,
                R.id.close_button,
                R.id.privacy_policy,
                R.id.terms_of_use,
                R.id.loading_progressbar,
                R.id.price_info,
                R.id.monthly_price_info,
                R.id.free_trial_days,
                R.id.action_button,
                R.id.monthly_price,
                R.id.yearly_price,
                R.id.lifetime_price,
                R.id.monthly_old_price,
                R.id.yearly_old_price,
                R.id.lifetime_old_price,
                R.id.monthly_identifier,
                R.id.yearly_identifier,
                R.id.lifetime_identifier,
                R.id.monthly_promo_motto,
                R.id.yearly_promo_motto,
                R.id.lifetime_promo_motto,
        };
        // Every view is found before the constructor runs, so a binding never holds a missing
        // view.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the qualified id name, ending for example in
                // id/close_button, so the exception names the missing view.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // This cast throws ClassCastException if rootView isn't a ConstraintLayout.
        return new MultipleChoiceSaleBinding((ConstraintLayout) rootView, views);
    }
}
