/*
 * Holds a ConstraintLayout root and one inner ConstraintLayout, which it takes from the imageCard
 * argument and exposes as contentContainer. The other eight constructor arguments, guidelines,
 * images and a card among them, are not kept.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ContentCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentContainer;

  /**
   * The constraintLayout, footerImage and imageCard arguments are all ConstraintLayouts, so
   * position alone decides which becomes contentContainer: it is always the seventh argument.
   */
  public ContentCardBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, ConstraintLayout footerImage,
      ImageView imageBackgroundWrapper, Guideline guideline7,
      Guideline guideline8, ConstraintLayout imageCard,
      MaterialCardView materialCardView, ImageView statusIcon,
      AppCompatImageView imageScan) {
    this.rootView = rootView;
    this.contentContainer = imageCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
