/*
 * Builds a binding for one effects feed cell, either by inflating fragment_new_home or by binding
 * an existing view. bind checks the three required children in turn and fails on the first one
 * missing, so a returned binding never holds a null view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** Binds fragment_new_home, one cell of the effects feed: the effect's name, icon and pro badge. */
public final class FragmentNewHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView effectName;

  public final ImageView effectImage;

  public final ImageView proImage;

  /**
   * Parameters put effectImage before effectName, unlike the fields; effectImage and proImage are
   * both ImageViews, so swapping those two at a call site compiles and binds the wrong view.
   */
  public FragmentNewHomeBinding(ConstraintLayout rootView, ImageView effectImage,
      TextView effectName, ImageView proImage) {
    this.rootView = rootView;
    this.effectName = effectName;
    this.effectImage = effectImage;
    this.proImage = proImage;
  }

  public static FragmentNewHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewHomeBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.effect_image;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.effect_name;
      TextView effectName = ViewBindings.findChildViewById(rootView, id);
      if (effectName == null) {
        break missingId;
      }

      id = R.id.pro_image;
      ImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      return new FragmentNewHomeBinding((ConstraintLayout) rootView, effectImage, effectName, proImage);
    }
    // getResourceName gives the package:id/name form; with effect_name missing the message ends in
    // id/effect_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
