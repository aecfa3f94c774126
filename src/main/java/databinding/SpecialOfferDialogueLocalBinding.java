/*
 * Holds the views of the local special offer dialogue layout that the code reaches, built directly
 * from views the caller has already found.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding of layout special_offer_dialogue_local (BaseSpecialOfferRemote): the views it uses. */
public final class SpecialOfferDialogueLocalBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView closeIcon;
    @NonNull public final TextView countDownHours;
    @NonNull public final TextView countDownMins;
    @NonNull public final TextView countDownSecs;
    @NonNull public final ProgressBar hoursBar;
    @NonNull public final ProgressBar minsBar;
    @NonNull public final ProgressBar secsBar;
    @NonNull public final Button specialOfferActionButton;
    @NonNull public final ImageView specialOfferImage;
    /**
     * Unlike SpecialOfferDialogueBinding, this binding has a promotion amount text and no title
     * view.
     */
    @NonNull public final TextView specialOfferPromotionAmount;
    @NonNull public final TextView specialOfferText;

    /**
     * The caller must pass every layout view, all non-null by annotation, in this parameter order;
     * only the twelve assigned below are kept, while the inner layouts, guidelines and unit labels
     * are taken but not stored, so they can't be reached through this binding.
     */
    public SpecialOfferDialogueLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
            @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout countDownContainer,
            @NonNull TextView countDownHours, @NonNull TextView countDownMins, @NonNull TextView countDownSecs,
            @NonNull Guideline guideline44, @NonNull Guideline guideline49, @NonNull Guideline guideline52,
            @NonNull Guideline guideline53, @NonNull Guideline guideline54, @NonNull Guideline guideline55,
            @NonNull Guideline guideline56, @NonNull ProgressBar hoursBar, @NonNull TextView hoursIdentifier,
            @NonNull ProgressBar minsBar, @NonNull TextView minsIdentifier, @NonNull TextView secondsIdentifier,
            @NonNull ProgressBar secsBar, @NonNull Button specialOfferActionButton,
            @NonNull ImageView specialOfferImage, @NonNull TextView specialOfferPromotionAmount,
            @NonNull TextView specialOfferText) {
        // Fields are assigned once and never change, so the binding reflects the views given at
        // construction time.
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.countDownHours = countDownHours;
        this.countDownMins = countDownMins;
        this.countDownSecs = countDownSecs;
        this.hoursBar = hoursBar;
        this.minsBar = minsBar;
        this.secsBar = secsBar;
        this.specialOfferActionButton = specialOfferActionButton;
        this.specialOfferImage = specialOfferImage;
        this.specialOfferPromotionAmount = specialOfferPromotionAmount;
        this.specialOfferText = specialOfferText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root handed to the constructor; there is no bind method here, so this class
        // never searches the view tree.
        return rootView;
    }
}
