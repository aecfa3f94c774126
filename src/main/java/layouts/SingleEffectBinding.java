/*
 * Inflates single_effect and finds its container and effect image once, keeping them in final
 * fields. The root is added to parent only when attachToParent is true.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** View binding of single_effect, the share layout of the effect picture alone. */
public final class SingleEffectBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final FrameLayout dualImageContainer;
  public final ImageView effectImage;

  private SingleEffectBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // Either lookup returns null when the layout has no such id below the root, and the field
    // keeps that null.
    this.dualImageContainer = ViewBindings.findChildViewById(rootView, R.id.dual_image_container);
    this.effectImage = ViewBindings.findChildViewById(rootView, R.id.effect_image);
  }

  public static SingleEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_effect, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new SingleEffectBinding((FrameLayout) root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
