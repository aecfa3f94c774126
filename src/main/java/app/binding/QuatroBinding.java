/*
 * Inflates quatro_layout and exposes four images, three replace-button images, a container and a
 * watermark alongside the root. inflate checks five lookups, the container and the four images,
 * and reports the first one missing. The watermark, the three replace buttons and
 * share_image_container are taken unchecked, so the fields built from them may be null. The root
 * is passed both as rootView and as root, and the footer card is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.facie.R;

public final class QuatroBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * May be null, because dual_horizontal_watermark is looked up without a check.
   */
  public final AppCompatImageView horizontalWatermark;

  public final ConstraintLayout dualImageContainer;

  public final ImageView firstImage;

  public final ImageView fourthImage;

  /**
   * May be null, like secondImageReplaceButton and thirdImageReplaceButton, because their lookups
   * are unchecked.
   */
  public final ImageView fourthImageReplaceButton;

  public final ImageView secondImage;

  public final ImageView secondImageReplaceButton;

  public final ImageView thirdImage;

  public final ImageView thirdImageReplaceButton;

  /**
   * root and imageCardFooter are accepted but not stored; inflate passes the root view for both
   * rootView and root.
   */
  public QuatroBinding(ConstraintLayout rootView, ConstraintLayout root,
      AppCompatImageView dualHorizontalWatermark,
      ConstraintLayout dualImageContainer, ImageView firstImage,
      ImageView fourthImage, ImageView fourthImageReplaceButton,
      ImageView secondImage, ImageView secondImageReplaceButton,
      MaterialCardView imageCardFooter, ImageView thirdImage,
      ImageView thirdImageReplaceButton) {
    this.rootView = rootView;
    this.horizontalWatermark = dualHorizontalWatermark;
    this.dualImageContainer = dualImageContainer;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.fourthImageReplaceButton = fourthImageReplaceButton;
    this.secondImage = secondImage;
    this.secondImageReplaceButton = secondImageReplaceButton;
    this.thirdImage = thirdImage;
    this.thirdImageReplaceButton = thirdImageReplaceButton;
  }

  public static QuatroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching below needs a non-null parent when
    // attachToParent is true and happens before any lookup can throw.
    View rootView = inflater.inflate(R.layout.quatro_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Assigned only before the five checked lookups, so the reported name is always one of
    // dual_image_container, first_image, fourth_image, second_image or third_image.
    int id;
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Unchecked, and done before id is first assigned, so its absence is never what the
      // exception reports.
      AppCompatImageView dualHorizontalWatermark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dual_horizontal_watermark);
      id = R.id.dual_image_container;
      ConstraintLayout dualImageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dual_image_container);
      if (dualImageContainer == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fourth_image);
      if (fourthImage == null) {
        break missingId;
      }

      // Unchecked: a missing fourth_image_replace_button yields a null field, not an exception.
      ImageView fourthImageReplaceButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fourth_image_replace_button);
      id = R.id.second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      ImageView secondImageReplaceButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_image_replace_button);
      // Looked up unchecked and handed to the constructor, which does not keep it.
      MaterialCardView imageCardFooter = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.share_image_container);
      id = R.id.third_image;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.third_image);
      if (thirdImage == null) {
        break missingId;
      }

      ImageView thirdImageReplaceButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.third_image_replace_button);
      return new QuatroBinding(root, root, dualHorizontalWatermark,
          dualImageContainer, firstImage, fourthImage, fourthImageReplaceButton, secondImage,
          secondImageReplaceButton, imageCardFooter, thirdImage, thirdImageReplaceButton);
    }
    // Example: if second_image is missing, first_image and fourth_image have already passed, so id
    // is R.id.second_image and that name goes into the message. The checks run in alphabetical id
    // order, not in image order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
