/*
 * Inflates dual_vertical and finds its child views once, holding them in final fields. The root is
 * attached to parent only on request, after inflation. Apart from the layout id, the steps match
 * the other dual binding.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.facie.R;

/** View binding of dual_vertical, a share layout of two pictures side by side. */
public final class DualVerticalBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final FrameLayout dualImageContainer;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final MaterialButton swapButton;
  public final ImageView watermark;

  private DualVerticalBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    // findChildViewById looks only below the root and gives null for an id the layout lacks, so
    // any field here may be null unchecked.
    this.dualImageContainer = ViewBindings.findChildViewById(rootView, R.id.dual_image_container);
    this.firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
    this.secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
    this.swapButton = ViewBindings.findChildViewById(rootView, R.id.swap_button);
    this.watermark = ViewBindings.findChildViewById(rootView, R.id.watermark);
  }

  public static DualVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with parent lets the parent's layout params apply to the root.
    View root = inflater.inflate(R.layout.dual_vertical, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new DualVerticalBinding((ConstraintLayout) root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
