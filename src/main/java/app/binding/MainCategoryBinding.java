/*
 * Inflates the main_category layout and exposes an image, a badge image and a text view alongside
 * the root. All four child lookups are required and run in the order image, wrapper, badge, text.
 * The first one that comes back null ends the block, and its id is reported in the thrown
 * exception. The wrapper is checked but not stored by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrirel.facie.R;

public final class MainCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView categoryImage;

  public final AppCompatImageView proBadge;

  public final TextView titleText;

  /**
   * Fields take the arguments under other names: categoryImage from mainCategoryImage, proBadge
   * from proImage and titleText from textView.
   */
  public MainCategoryBinding(ConstraintLayout rootView,
      ShapeableImageView mainCategoryImage,
      ConstraintLayout mainCategoryWrapper,
      AppCompatImageView proImage, TextView textView) {
    this.rootView = rootView;
    this.categoryImage = mainCategoryImage;
    this.proBadge = proImage;
    this.titleText = textView;
  }

  public static MainCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.main_category, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.main_category_image;
      ShapeableImageView mainCategoryImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.main_category_image);
      if (mainCategoryImage == null) {
        break missingId;
      }

      id = R.id.main_category_wrapper;
      // Required even though the constructor drops it, so a layout without main_category_wrapper
      // fails here.
      ConstraintLayout mainCategoryWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.main_category_wrapper);
      if (mainCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.pro_image;
      AppCompatImageView proImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.pro_image);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      return new MainCategoryBinding((ConstraintLayout) rootView, mainCategoryImage,
          mainCategoryWrapper, proImage, textView);
    }
    // Example: if pro_image is absent, the two earlier lookups pass and id is R.id.pro_image, so
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
