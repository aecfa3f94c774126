/*
 * Inflates fragment_home and wraps the root together with eleven child views. Of the fifteen
 * lookups, five (add_photo, appCompatImageView, home_toolbar, pro_button and tap_photo) are
 * required and abort with the failing id. The other ten are taken as they come, so the fields
 * built from them may be null and callers must check before use. The constructor drops actionLine,
 * appCompatImageView, homeToolbar and tapPhoto.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalrirel.facie.R;

public final class HomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Non-null after inflate, because add_photo is a required lookup.
   */
  public final AppCompatImageView addPhoto;

  /**
   * May be null, as may cameraButton, celebritiesButton, galleryButton, imagesRecycler,
   * progressIndicator, noPermissionWrapper, progressContainer and settingsIcon. inflate stores
   * whatever their unchecked lookups return.
   */
  public final AppCompatImageButton backIcon;

  public final MaterialButton cameraButton;

  public final MaterialButton celebritiesButton;

  public final MaterialButton galleryButton;

  public final RecyclerView imagesRecycler;

  /**
   * Filled from the imgProgressBar argument, which inflate takes from the view with id
   * img_progress_bar.
   */
  public final CircularProgressIndicator progressIndicator;

  public final ConstraintLayout noPermissionWrapper;

  /**
   * Non-null after inflate, because pro_button is a required lookup.
   */
  public final MaterialButton proButton;

  public final ConstraintLayout progressContainer;

  public final AppCompatImageButton settingsIcon;

  public HomeBinding(ConstraintLayout rootView, ConstraintLayout actionLine,
      AppCompatImageView addPhoto, AppCompatImageView appCompatImageView,
      AppCompatImageButton backIcon, MaterialButton cameraButton,
      MaterialButton celebritiesButton, MaterialButton galleryButton,
      ConstraintLayout homeToolbar, RecyclerView imagesRecycler,
      CircularProgressIndicator imgProgressBar,
      ConstraintLayout noPermissionWrapper, MaterialButton proButton,
      ConstraintLayout progressContainer, AppCompatImageButton settingsIcon,
      TextView tapPhoto) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.backIcon = backIcon;
    this.cameraButton = cameraButton;
    this.celebritiesButton = celebritiesButton;
    this.galleryButton = galleryButton;
    this.imagesRecycler = imagesRecycler;
    this.progressIndicator = imgProgressBar;
    this.noPermissionWrapper = noPermissionWrapper;
    this.proButton = proButton;
    this.progressContainer = progressContainer;
    this.settingsIcon = settingsIcon;
  }

  public static HomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true. Since it precedes the lookups, a missing required view throws
    // after the root is already attached.
    View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Assigned only before the five required lookups, so after a break it names one of add_photo,
    // appCompatImageView, home_toolbar, pro_button or tap_photo.
    int id;
    missingId: {
      // Optional: there is no id assignment or null check, so a missing action_line goes through
      // as null.
      ConstraintLayout actionLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.action_line);
      id = R.id.add_photo;
      AppCompatImageView addPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.add_photo);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.appCompatImageView);
      if (appCompatImageView == null) {
        break missingId;
      }

      // These four lookups are optional, and their null results reach the fields unchanged.
      AppCompatImageButton backIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.back_icon);
      MaterialButton cameraButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.camera);
      MaterialButton celebritiesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.celebrities);
      MaterialButton galleryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.gallery_button);

      id = R.id.home_toolbar;
      ConstraintLayout homeToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.home_toolbar);
      if (homeToolbar == null) {
        break missingId;
      }

      // Optional lookups as well; a missing images_rv, img_progress_bar or no_permission_wrapper
      // leaves the matching field null.
      RecyclerView imagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.images_rv);
      CircularProgressIndicator imgProgressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.img_progress_bar);
      ConstraintLayout noPermissionWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.no_permission_wrapper);

      id = R.id.pro_button;
      MaterialButton proButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.pro_button);
      if (proButton == null) {
        break missingId;
      }

      // Also optional; neither lookup updates id, so neither can be named in the exception.
      ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.progress_container);
      AppCompatImageButton settingsIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.settings_icon);

      id = R.id.tap_photo;
      TextView tapPhoto = (TextView) ViewBindings.findChildViewById(rootView, R.id.tap_photo);
      if (tapPhoto == null) {
        break missingId;
      }

      // Reached with all five required views non-null; the optional ones may still be null.
      return new HomeBinding((ConstraintLayout) rootView, actionLine, addPhoto, appCompatImageView,
          backIcon, cameraButton, celebritiesButton, galleryButton, homeToolbar, imagesRecycler,
          imgProgressBar, noPermissionWrapper, proButton, progressContainer, settingsIcon,
          tapPhoto);
    }
    // Example: if home_toolbar is missing, id was last set to R.id.home_toolbar. The unchecked
    // lookups of back_icon through gallery_button before it never change id, so the message names
    // home_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
