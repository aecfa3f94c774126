/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes the root, a button and two text
 * views as final fields. The constructor is handed eighteen views but keeps only those four
 * references, and the rest are not retained after the call.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CategoryDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * titleText is filled from the titleText argument, not from title, and subtitleText from
   * subtitleText, not subTitle. Many slots share the TextView or ConstraintLayout type, so a call
   * with views in the wrong positions still compiles; only position decides which view each field
   * gets.
   */
  public CategoryDetailBinding(ConstraintLayout rootView,
      MaterialButton actionButton, ConstraintLayout categoryHeader,
      ConstraintLayout contentLayout, ConstraintLayout bodyLayout,
      Guideline guidelineStart, Guideline guidelineEnd,
      ImageView image, TextView message, AppCompatImageView proImage,
      TextView message1, ImageView scanImage,
      TextView scanTextFriendly, ConstraintLayout footerWrapper,
      TextView subTitle, TextView title, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
