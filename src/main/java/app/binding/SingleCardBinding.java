/*
 * Holds a ConstraintLayout root and one MaterialCardView taken from the materialCardView argument.
 * The constructor's other eight arguments are not kept.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SingleCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  /**
   * materialCardView is the only MaterialCardView parameter, so any call that compiles fills
   * cardView with a card. The four ConstraintLayout slots before it are interchangeable by type.
   */
  public SingleCardBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, ConstraintLayout footerImage,
      ImageView imageBackgroundWrapper, Guideline guideline7,
      Guideline guideline8, ConstraintLayout imageCardFooter,
      MaterialCardView materialCardView, ImageView statusIcon,
      AppCompatImageView imageScan) {
    this.rootView = rootView;
    this.cardView = materialCardView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
