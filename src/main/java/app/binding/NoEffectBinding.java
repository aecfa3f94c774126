/*
 * Inflates no_effect_layout and exposes an image, its container and a watermark image beside the
 * root. Only first_image and no_effect_image_container are required and can abort with their id.
 * share_image_container and watermark_small are looked up without checks, so watermark may be
 * null. The root is passed twice to the constructor, as rootView and as constraintLayout3.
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

public final class NoEffectBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ConstraintLayout imageContainer;

  public final AppCompatImageView watermark;

  public NoEffectBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout3, ImageView imageView,
      ConstraintLayout noEffectImageContainer, MaterialCardView imageCardFooter,
      AppCompatImageView shareWatermarkSmall) {
    // firstImage comes from imageView, imageContainer from noEffectImageContainer and watermark
    // from shareWatermarkSmall; constraintLayout3 and imageCardFooter are not stored.
    this.rootView = rootView;
    this.firstImage = imageView;
    this.imageContainer = noEffectImageContainer;
    this.watermark = shareWatermarkSmall;
  }

  public static NoEffectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, and
    // attaching happens before any lookup can throw.
    View rootView = inflater.inflate(R.layout.no_effect_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The cast runs first, so a root of another class throws ClassCastException before any
      // lookup.
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

      id = R.id.first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.no_effect_image_container;
      ConstraintLayout imageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.no_effect_image_container);
      if (imageContainer == null) {
        break missingId;
      }

      // Both lookups are optional. The card is passed on but not stored, and a missing
      // watermark_small leaves watermark null.
      MaterialCardView imageCardFooter = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.share_image_container);
      AppCompatImageView watermark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.watermark_small);

      // At this point only the two checked lookups are guaranteed non-null.
      return new NoEffectBinding(constraintLayout3, constraintLayout3, firstImage,
          imageContainer, imageCardFooter, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
