/*
 * Binds an inflated sale_button_group view by finding its five required child views, failing on
 * the first one missing. It has no inflate method, so the caller inflates the layout.
 */
package common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** View binding of layout sale_button_group: the purchase button and the links under it. */
public final class SaleButtonGroupBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button purchaseButton;
    @NonNull public final TextView navigationText;
    @NonNull public final TextView fragmentText;
    @NonNull public final TextView actionText;
    @NonNull public final TextView infoText;

    private SaleButtonGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button purchaseButton,
            @NonNull TextView navigationText, @NonNull TextView fragmentText, @NonNull TextView actionText,
            @NonNull TextView infoText) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.navigationText = navigationText;
        this.fragmentText = fragmentText;
        this.actionText = actionText;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaleButtonGroupBinding bind(@NonNull View rootView) {
        // The order of ids is the order of the constructor's arguments below: views[0] must be the
        // purchase button and views[4] the info text, so adding a view means extending both.
        int[] ids = {R.id.purchase_button, R.id.navigation_text, R.id.fragment_text, R.id.action_text, R.id.info_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id and names it; for example, it names navigation_text
            // when that is the first absent view.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts throw ClassCastException when a view with one of these ids has another type,
        // or when the root is not a ConstraintLayout.
        return new SaleButtonGroupBinding((ConstraintLayout) rootView, (Button) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
