/*
 * Inflates fragment_face_detection, resolves ten child views and wraps them, with the root, in an
 * immutable holder. inflate walks the ids in a fixed order inside a labeled block. Each step
 * records the id it is about to look up, and a null result breaks out so the code after the block
 * can report that exact id. Every lookup is required, so a successful return guarantees non-null
 * fields. The constructor keeps seven of the children; the scroll view, the container and the two
 * guidelines are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

public final class FaceDetectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout actionPhotoContainer;

  public final AppCompatImageView selectionPhoto;

  public final AppCompatImageButton addButton;

  public final ConstraintLayout homeToolbar;

  public final TextView multipleFaceText;

  public final ProgressBar progressBar;

  public final AppCompatImageButton settingsButton;

  public FaceDetectionBinding(ConstraintLayout rootView,
      ConstraintLayout actionPhotoContainer,
      ScrollView actionPhotoContainerSw, ConstraintLayout container,
      AppCompatImageView selectionPhoto, AppCompatImageButton addButton,
      Guideline guideline10, Guideline guideline7,
      ConstraintLayout homeToolbar, TextView multipleFaceText,
      ProgressBar progressBar, AppCompatImageButton settingsButton) {
    this.rootView = rootView;
    this.actionPhotoContainer = actionPhotoContainer;
    this.selectionPhoto = selectionPhoto;
    this.addButton = addButton;
    this.homeToolbar = homeToolbar;
    this.multipleFaceText = multipleFaceText;
    this.progressBar = progressBar;
    this.settingsButton = settingsButton;
  }

  public static FaceDetectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens below and needs parent
    // non-null when attachToParent is true. Because attaching precedes the lookups, a missing view
    // throws after the root is already inside parent.
    View rootView = inflater.inflate(R.layout.fragment_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the resource id of the most recent lookup, which is the failing one whenever control
    // leaves the block through a break.
    int id;
    // The label and the String variable after the block share the name missingId. Java keeps
    // labels in a separate namespace, so the two do not clash.
    missingId: {
      id = R.id.action_photo_container;
      ConstraintLayout actionPhotoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.action_photo_container);
      if (actionPhotoContainer == null) {
        break missingId;
      }

      id = R.id.action_photo_container_sw;
      ScrollView actionPhotoContainerSw = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.action_photo_container_sw);
      if (actionPhotoContainerSw == null) {
        break missingId;
      }

      // The root itself serves as container and is not searched for by id. This cast, like the one
      // in the return, throws ClassCastException if the top view is some other class.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.action_selection_photo;
      AppCompatImageView selectionPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.action_selection_photo);
      if (selectionPhoto == null) {
        break missingId;
      }

      id = R.id.add_button;
      AppCompatImageButton addButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.add_button);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline10);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      ConstraintLayout homeToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.home_toolbar);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.multiple_face;
      TextView multipleFaceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.multiple_face);
      if (multipleFaceText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settings_button;
      AppCompatImageButton settingsButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.settings_button);
      if (settingsButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; returning here skips the throw below.
      return new FaceDetectionBinding((ConstraintLayout) rootView, actionPhotoContainer,
          actionPhotoContainerSw, container, selectionPhoto, addButton, guideline10, guideline7,
          homeToolbar, multipleFaceText, progressBar, settingsButton);
    }
    // Example: if multiple_face is absent, id was set to R.id.multiple_face just before that
    // lookup. getResourceName then yields its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
