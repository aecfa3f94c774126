/*
 * Inflates gallery_image and checks its one required child straight away, throwing a
 * NullPointerException that names the missing id rather than returning a binding with a null
 * field.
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

/** View binding of gallery_image, one device-gallery cell. */
public final class GalleryImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView galleryImage;

  private GalleryImageBinding(FrameLayout rootView, ImageView galleryImage) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
  }

  public static GalleryImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.gallery_image, parent, attachToParent);
    ImageView galleryImage = ViewBindings.findChildViewById(rootView, R.id.gallery_image);
    if (galleryImage == null) {
      // The message carries the full resource name, in package:id/gallery_image form.
      String missingId = rootView.getResources().getResourceName(R.id.gallery_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the view inflate returned is a FrameLayout; any other type throws
    // ClassCastException here.
    return new GalleryImageBinding((FrameLayout) rootView, galleryImage);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
