/*
 * Inflates fragment_celebrities and requires its back button, throwing with the missing view's
 * resource name otherwise; the binding holds only the root and that button.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** View binding of fragment_celebrities. */
public final class CelebritiesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton backButton;

  /**
   * Private, so bindings come only from inflate after its check.
   */
  private CelebritiesBinding(ConstraintLayout rootView, AppCompatImageButton backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  public static CelebritiesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the parent must be non-null, and the view is
    // added before the back button check runs.
    View rootView = inflater.inflate(R.layout.fragment_celebrities, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.back_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or the cast throws.
    return new CelebritiesBinding((ConstraintLayout) rootView, backButton);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
