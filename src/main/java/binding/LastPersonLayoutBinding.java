/*
 * Inflates last_person_layout for one recent-image cell and verifies last_person_image exists
 * before building the binding, so the binding's image field is never null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/** View binding of last_person_layout, one recent-image cell. */
public final class LastPersonLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView lastPersonImage;

  private LastPersonLayoutBinding(FrameLayout rootView, ImageView lastPersonImage) {
    this.rootView = rootView;
    this.lastPersonImage = lastPersonImage;
  }

  public static LastPersonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.last_person_layout, parent, attachToParent);
    ImageView lastPersonImage = ViewBindings.findChildViewById(rootView, R.id.last_person_image);
    if (lastPersonImage == null) {
      // Fails with a NullPointerException naming the id in package:id/last_person_image form, so a
      // layout edit that drops the view shows up at the first inflate.
      String missingId = rootView.getResources().getResourceName(R.id.last_person_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new LastPersonLayoutBinding((FrameLayout) rootView, lastPersonImage);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
