/*
 * Binds the billing dialogue layout by looking up its four required child views once and keeping
 * them in final fields for the fragment to use.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** View binding of layout billing_dialogue_layout (BillingDialogFragment). */
public final class BillingDialogueBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button actionButton;
    @NonNull public final ImageView dialogueCloseIcon;
    @NonNull public final ImageView dialogueImage;
    @NonNull public final TextView dialogueText;

    private BillingDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView dialogueCloseIcon, @NonNull ImageView dialogueImage, @NonNull TextView dialogueText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dialogueCloseIcon = dialogueCloseIcon;
        this.dialogueImage = dialogueImage;
        this.dialogueText = dialogueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingDialogueBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when a lookup fails, it still names the
        // missing view for the error message below.
        int id = R.id.action_button;
        // Lookups run in layout order and stop at the first missing view, so only one missing id
        // is ever reported.
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.dialogue_close_icon;
            ImageView dialogueCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogueCloseIcon != null) {
                id = R.id.dialogue_image;
                ImageView dialogueImage = ViewBindings.findChildViewById(rootView, id);
                if (dialogueImage != null) {
                    id = R.id.dialogue_text;
                    TextView dialogueText = ViewBindings.findChildViewById(rootView, id);
                    if (dialogueText != null) {
                        // The cast assumes the inflated layout's root is a ConstraintLayout; any
                        // other root throws ClassCastException.
                        return new BillingDialogueBinding((ConstraintLayout) rootView, actionButton,
                                dialogueCloseIcon, dialogueImage, dialogueText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name, in the form
        // package:id/name, makes the thrown message point at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
