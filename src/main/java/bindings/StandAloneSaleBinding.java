/*
 * Holds the stand-alone sale screen's root and the views that get text or clicks: the price and
 * cancel-anytime texts, the close button, five condition lines and the nested button group. There
 * is no inflate or bind factory, so whoever creates it finds every view and passes them in
 * constructor order; @NonNull states that none may be null, but nothing here checks it.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import common.SaleButtonGroupBinding;

/** View binding of layout fragment_stand_alone_sale (PurchaseStandAloneFragment builds it): the views it uses. */
public final class StandAloneSaleBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView cancelAnytime;
    @NonNull public final ImageView closeActivityButton;
    @NonNull public final TextView planPrice;
    @NonNull public final AppCompatTextView premiumConditions;
    @NonNull public final AppCompatTextView premiumConditions2;
    @NonNull public final AppCompatTextView premiumConditions3;
    @NonNull public final AppCompatTextView premiumConditions4;
    @NonNull public final AppCompatTextView premiumConditions5;
    /**
     * A binding rather than a view, so the group's buttons are reached through its own fields.
     */
    @NonNull public final SaleButtonGroupBinding saleButtonGroup;

    /**
     * Neighbouring parameters share types, such as the five AppCompatTextViews, so a misordered
     * call still compiles and binds the wrong view.
     */
    public StandAloneSaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelAnytime,
            @NonNull ImageView closeActivityButton, @NonNull ConstraintLayout constraintLayout3,
            @NonNull TextView planPrice, @NonNull AppCompatTextView premiumConditions,
            @NonNull AppCompatTextView premiumConditions2, @NonNull AppCompatTextView premiumConditions3,
            @NonNull AppCompatTextView premiumConditions4, @NonNull AppCompatTextView premiumConditions5,
            @NonNull ImageView saleBg, @NonNull SaleButtonGroupBinding saleButtonGroup,
            @NonNull ScrollView scrollView, @NonNull TextView textView3, @NonNull View view8) {
        this.rootView = rootView;
        this.cancelAnytime = cancelAnytime;
        this.closeActivityButton = closeActivityButton;
        this.planPrice = planPrice;
        this.premiumConditions = premiumConditions;
        this.premiumConditions2 = premiumConditions2;
        this.premiumConditions3 = premiumConditions3;
        this.premiumConditions4 = premiumConditions4;
        this.premiumConditions5 = premiumConditions5;
        this.saleButtonGroup = saleButtonGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
