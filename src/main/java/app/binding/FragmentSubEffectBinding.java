/*
 * Inflates fragment_sub_effect and resolves seven child views into final fields, stopping at the
 * first one that is absent. The slider is looked up once, under effect_strength_slider. Settings
 * or listeners applied through either slider field therefore act on that same view. inflate adds
 * the root itself when asked and always goes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.zalrirel.facie.R;

/**
 * The sub-effect screen (fragment_sub_effect): the result picture, the strength slider, the sub-effect strip and
 * the buttons. The slider is one view that the callers read as effectStrengthSlider and as slider.
 */
public final class FragmentSubEffectBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton addFaceButton;

  public final MaterialButton applyButton;

  public final AppCompatImageButton backButton;

  public final Slider effectStrengthSlider;

  public final CircularProgressIndicator progressIndicator;

  public final AppCompatImageView selectedImageView;

  public final Slider slider;

  public final RecyclerView subEffectRw;

  private FragmentSubEffectBinding(ConstraintLayout rootView, MaterialButton addFaceButton,
      MaterialButton applyButton, AppCompatImageButton backButton, Slider effectStrengthSlider,
      CircularProgressIndicator progressIndicator, AppCompatImageView selectedImageView, RecyclerView subEffectRw) {
    this.rootView = rootView;
    this.addFaceButton = addFaceButton;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.effectStrengthSlider = effectStrengthSlider;
    this.progressIndicator = progressIndicator;
    this.selectedImageView = selectedImageView;
    // Assigned from the same parameter rather than a second lookup, so the constructor takes eight
    // arguments for nine fields.
    this.slider = effectStrengthSlider;
    this.subEffectRw = subEffectRw;
  }

  public static FragmentSubEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the layout itself, because
    // inflating attached would return the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sub_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view is required; a missing one throws with its resource name. */
  public static FragmentSubEffectBinding bind(View rootView) {
    // The root is cast to ConstraintLayout, and the lookups run from left to right, so the
    // exception names the first absent id in this order.
    return new FragmentSubEffectBinding((ConstraintLayout) rootView, find(rootView, R.id.add_face_button),
        find(rootView, R.id.apply_button), find(rootView, R.id.back_button),
        find(rootView, R.id.effect_strength_slider), find(rootView, R.id.progress_indicator),
        find(rootView, R.id.selected_image_view), find(rootView, R.id.sub_effect_rw));
  }

  /**
   * T is inferred from the constructor parameter at each call, so only absence is checked here; a
   * view of another class fails at the call with ClassCastException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the package:id/entry form, so the message names the exact view the
      // layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
