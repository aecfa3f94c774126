/*
 * Inflates fragment_action and resolves its sixteen child views once, so the fragment reaches them
 * through final fields. inflate always inflates the layout unattached and adds the root itself
 * when asked. bind then looks up each id below the root and throws on the first one that is
 * absent. The root must be a ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** The action screen (fragment_action): the photo, the main-effect strip and the edit buttons. */
public final class ActionFragmentBinding implements ViewBinding {
  /**
   * The layout root itself, which getRoot returns.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView actionPhoto;

  /**
   * activeEffectView, leftView, resultView and rightView are typed only as View, so any view class
   * with those ids fits.
   */
  public final View activeEffectView;

  public final AppCompatImageButton addButton;

  public final AppCompatImageButton afterButton;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton cameraButton;

  public final AppCompatImageButton controlButton;

  public final AppCompatImageButton galleryButton;

  public final View leftView;

  public final RecyclerView mainEffectRw;

  public final ConstraintLayout mainEffectsPanel;

  public final ProgressBar progressBar;

  public final View resultView;

  public final View rightView;

  public final AppCompatImageButton settingsButton;

  public final AppCompatImageButton shareButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActionFragmentBinding(ConstraintLayout rootView, AppCompatImageView actionPhoto, View activeEffectView,
      AppCompatImageButton addButton, AppCompatImageButton afterButton, AppCompatImageButton backButton,
      AppCompatImageButton cameraButton, AppCompatImageButton controlButton, AppCompatImageButton galleryButton,
      View leftView, RecyclerView mainEffectRw, ConstraintLayout mainEffectsPanel, ProgressBar progressBar,
      View resultView, View rightView, AppCompatImageButton settingsButton, AppCompatImageButton shareButton) {
    this.rootView = rootView;
    this.actionPhoto = actionPhoto;
    this.activeEffectView = activeEffectView;
    this.addButton = addButton;
    this.afterButton = afterButton;
    this.backButton = backButton;
    this.cameraButton = cameraButton;
    this.controlButton = controlButton;
    this.galleryButton = galleryButton;
    this.leftView = leftView;
    this.mainEffectRw = mainEffectRw;
    this.mainEffectsPanel = mainEffectsPanel;
    this.progressBar = progressBar;
    this.resultView = resultView;
    this.rightView = rightView;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
  }

  public static ActionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the layout itself, because
    // inflating attached would return the parent. Passing parent still applies its layout params.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view is required; a missing one throws with its resource name. */
  public static ActionFragmentBinding bind(View rootView) {
    // Arguments are evaluated from left to right, so the exception names the first missing id in
    // this order.
    return new ActionFragmentBinding((ConstraintLayout) rootView,
        find(rootView, R.id.action_photo), find(rootView, R.id.active_effect_view), find(rootView, R.id.add_button),
        find(rootView, R.id.after_button), find(rootView, R.id.back_button), find(rootView, R.id.camera_button),
        find(rootView, R.id.control_button), find(rootView, R.id.gallery_button), find(rootView, R.id.left_view),
        find(rootView, R.id.main_effect_rw), find(rootView, R.id.main_effects_panel),
        find(rootView, R.id.progress_bar), find(rootView, R.id.result_view), find(rootView, R.id.right_view),
        find(rootView, R.id.settings_button), find(rootView, R.id.share_button));
  }

  /**
   * T is inferred from the constructor parameter at each call, so only absence is checked here; a
   * view of another class fails at the call with ClassCastException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the package:id/entry form, which names the missing view exactly.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
