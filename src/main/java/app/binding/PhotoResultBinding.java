/*
 * Holds a ConstraintLayout root with a button and two text views as final fields. The constructor
 * receives eleven views and keeps only those four references.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class PhotoResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Five TextView parameters sit together (message, message1, titleText, subtitleText, text), so
   * position alone decides which two become titleText and subtitleText: the ninth and tenth
   * arguments.
   */
  public PhotoResultBinding(ConstraintLayout rootView,
      MaterialButton actionButton, ConstraintLayout contentLayout,
      Guideline guidelineStart, Guideline guidelineEnd,
      ShapeableImageView image, TextView message, TextView message1,
      TextView titleText, TextView subtitleText, TextView text) {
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
