/*
 * Binds the special offer dialogue, with its countdown texts, three progress bars, button, image
 * and texts, by looking every required child up once in a fixed order and failing on the first one
 * absent.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** View binding of layout special_offer_dialogue (SpecialOfferDialogFragment). */
public final class SpecialOfferDialogueBinding implements ViewBinding {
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
    @NonNull public final TextView specialOfferText;
    @NonNull public final TextView specialOfferTitle;

    private SpecialOfferDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
            @NonNull TextView countDownHours, @NonNull TextView countDownMins, @NonNull TextView countDownSecs,
            @NonNull ProgressBar hoursBar, @NonNull ProgressBar minsBar, @NonNull ProgressBar secsBar,
            @NonNull Button specialOfferActionButton, @NonNull ImageView specialOfferImage,
            @NonNull TextView specialOfferText, @NonNull TextView specialOfferTitle) {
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
        this.specialOfferText = specialOfferText;
        this.specialOfferTitle = specialOfferTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialOfferDialogueBinding bind(@NonNull View rootView) {
        // The order of this array must match the casts below: index 0 is the close icon, 1 to 3
        // the countdown texts, 4 to 6 the bars, 7 the button, 8 the image, 9 and 10 the texts;
        // reordering one without the other puts the wrong view in a field or throws
        // ClassCastException.
        int[] ids = {R.id.close_icon, R.id.count_down_hours, R.id.count_down_mins, R.id.count_down_secs,
                R.id.hours_bar, R.id.mins_bar, R.id.secs_bar, R.id.special_offer_action_button,
                R.id.special_offer_image, R.id.special_offer_text, R.id.special_offer_title};
        View[] views = new View[ids.length];
        // The loop stops at the first missing view, so a layout lacking several ids reports only
        // the earliest in the array, for example close_icon before count_down_hours.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full name for the message; the views found so far
                // are discarded.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Every slot is non-null here because the loop throws on any null; the root is assumed to
        // be a ConstraintLayout.
        return new SpecialOfferDialogueBinding((ConstraintLayout) rootView, (ImageView) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (ProgressBar) views[4],
                (ProgressBar) views[5], (ProgressBar) views[6], (Button) views[7], (ImageView) views[8],
                (TextView) views[9], (TextView) views[10]);
    }
}
