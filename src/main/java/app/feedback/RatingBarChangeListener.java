/*
 * Reacts to a user moving the rating bar by rewriting the fragment's message text and both
 * buttons, then playing the root layout's transition to its end state. It stores the new rating on
 * the shared PreviewFragment and picks texts from strings the fragment must already hold. It also
 * swaps in click listeners that decide what each button does for that rating band. Changes not
 * made by the user leave everything untouched.
 */
package app.feedback;

import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.actions.ClickActionListener;
import app.actions.ShareClickListener;

import app.binding.RatingLayoutBinding;

import app.clicks.SubscribeShareClickListener;

import ads.controls.NoActionClickListener;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * All state read and written here lives on this fragment: the rating, the binding and the text
     * fields.
     */
    public final PreviewFragment fragment;

    public RatingBarChangeListener(PreviewFragment previewFragment) {
        fragment = previewFragment;
    }


    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        final PreviewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Programmatic rating changes skip the whole update, including the transition.
        if (fromUser) {
            fragment.rating = rating;
            // Ratings up to 4 share the action and no-action buttons set below; only the message
            // differs. For example, 4.0 shows fourText, 3.5 shows belowFourText, and 4.5 falls to
            // the else branch with fiveText.
            if (rating <= 4.0f) {
                if (rating == 4.0f) {
                    RatingLayoutBinding binding = fragment.binding;
                    // Throws NullPointerException when the fragment has no binding at that moment.
                    Intrinsics.checkNotNull(binding);
                    TextView textView = binding.messageText;
                    String str = fragment.fourText;
                    // A text field still unset at this point raises
                    // UninitializedPropertyAccessException naming that field. The same pattern
                    // guards every text read in this method.
                    if (str != null) {
                        textView.setText(str);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fourText");
                        throw null;
                    }
                }
                else{
                    RatingLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView textView = binding.messageText;
                    String str = fragment.belowFourText;
                    if (str != null) {
                        textView.setText(str);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("belowFourText");
                        throw null;
                    }
                }

                RatingLayoutBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                Button button = binding.actionButton;
                String str1 = fragment.belowFiveActionText;
                if (str1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("belowFiveActionText");
                    throw null;
                }
                button.setText(str1);
                // Listeners are replaced on every change, so moving from 5 down to 3 rebinds both
                // buttons away from the five-star handlers.
                button.setOnClickListener(new SubscribeShareClickListener(fragment));
                RatingLayoutBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                Button button2 = binding2.noActionButton;
                String str2 = fragment.noActionText;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noActionText");
                    throw null;
                }
                button2.setText(str2);
                button2.setOnClickListener(new ShareClickListener(fragment));
            } else {
                RatingLayoutBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                TextView textView2 = binding3.messageText;
                String str3 = fragment.fiveText;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fiveText");
                    throw null;
                }
                textView2.setText(str3);
                RatingLayoutBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                Button button3 = binding4.actionButton;
                String str4 = fragment.fiveActionText;
                if (str4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fiveActionText");
                    throw null;
                }
                button3.setText(str4);
                // Above 4 the buttons switch to the five-star handlers, each constructed with the
                // same fragment.
                button3.setOnClickListener(new ClickActionListener(fragment));
                RatingLayoutBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                Button button4 = binding5.noActionButton;
                String str5 = fragment.noActionText;
                if (str5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noActionText");
                    throw null;
                }
                button4.setText(str5);
                button4.setOnClickListener(new NoActionClickListener(fragment));
            }
            RatingLayoutBinding binding6 = fragment.binding;
            Intrinsics.checkNotNull(binding6);
            // Runs after either branch, so the transition plays whichever band was chosen. Text
            // and listeners are already in place when it starts.
            binding6.rootLayout.transitionToEnd();
        }
    }
}
