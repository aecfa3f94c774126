/*
 * Keeps a ConstraintLayout root and the imageCard argument, exposed as contentContainer. It drops
 * the remaining five constructor arguments: two layouts, two images and a card.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PreviewCardWideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentContainer;

  /**
   * Three ConstraintLayout parameters come before imageCard, so a call with them reordered still
   * compiles; the fifth argument always becomes contentContainer.
   */
  public PreviewCardWideBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, ConstraintLayout footerImage,
      ImageView imageBackgroundWrapper, ConstraintLayout imageCard,
      MaterialCardView materialCardView, AppCompatImageView imageScan) {
    this.rootView = rootView;
    this.contentContainer = imageCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
