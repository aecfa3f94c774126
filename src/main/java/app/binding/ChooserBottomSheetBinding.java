/*
 * Resolves the photo source sheet's six child views from an inflated root so that the sheet's code
 * reaches them as fields. There is no inflate here, so the caller inflates the layout and passes
 * its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.facie.R;

/** View binding of fragment_chooser_bottomsheet, the photo source sheet. Every view is required. */
public final class ChooserBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bottomSheetTitle;

  public final MaterialButton camera;

  public final MaterialButton celebrities;

  public final MaterialButton galleryButton;

  public final RecyclerView galleryRv;

  public final RecyclerView recentRv;

  private ChooserBottomSheetBinding(ConstraintLayout rootView, TextView bottomSheetTitle,
      MaterialButton camera, MaterialButton celebrities, MaterialButton galleryButton,
      RecyclerView galleryRv, RecyclerView recentRv) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.camera = camera;
    this.celebrities = celebrities;
    this.galleryButton = galleryButton;
    this.galleryRv = galleryRv;
    this.recentRv = recentRv;
  }

  public static ChooserBottomSheetBinding bind(View rootView) {
    // The root is cast to ConstraintLayout, and the lookups run in argument order, so the first
    // missing id is the one reported.
    return new ChooserBottomSheetBinding((ConstraintLayout) rootView,
        required(rootView, R.id.bottom_sheet_title), required(rootView, R.id.camera),
        required(rootView, R.id.celebrities), required(rootView, R.id.gallery_button),
        required(rootView, R.id.gallery_rv), required(rootView, R.id.recent_rv));
  }

  /**
   * T comes from the constructor parameter at each call, so this only checks that the view exists;
   * a view of another class fails at the call with ClassCastException.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Computed only on failure; getResourceName throws Resources.NotFoundException for an id the
      // resources do not hold.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
