/*
 * Inflates fragment_effect_chooser_bottom_sheet_dialog, or binds a view already inflated, after
 * checking that gallery_rv is present. The public constructor also lets a binding be built from
 * views the caller already has, without that check.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** Binds fragment_effect_chooser_bottom_sheet_dialog: the grid of effects to choose from. */
public final class EffectChooserBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView galleryRv;

  public EffectChooserBinding(ConstraintLayout rootView, RecyclerView galleryRv) {
    this.rootView = rootView;
    this.galleryRv = galleryRv;
  }

  public static EffectChooserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_chooser_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share bind, so both paths make the same check.
    return bind(root);
  }

  public static EffectChooserBinding bind(View rootView) {
    int id = R.id.gallery_rv;
    // Only the root's children and their descendants are searched, not the root itself.
    RecyclerView galleryRv = ViewBindings.findChildViewById(rootView, id);
    if (galleryRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout makes the cast throw.
    return new EffectChooserBinding((ConstraintLayout) rootView, galleryRv);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
