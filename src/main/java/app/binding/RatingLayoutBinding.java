/*
 * Finds the dialog's four child views by id and checks each one, so a layout missing any of them
 * fails in bind with that id's resource name. inflate inflates rating_layout unattached, adds it
 * to parent when asked, and passes the root to bind. The root must be a MotionLayout for the cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrirel.facie.R;

/**
 * Holds the rate-us dialog's views (layout rating_layout; InAppRateUs imports it as
 * binding.RateUsBinding): the stars, the message and the two buttons that follow a rating, and
 * the root that brings them in.
 */
public final class RatingLayoutBinding implements ViewBinding {
  public final MotionLayout rootLayout;

  public final RatingBar ratingBar;

  public final TextView messageText;

  public final Button actionButton;

  public final Button noActionButton;

  /**
   * Public, so views can be passed in directly without the lookups in bind; nothing is checked
   * here, and the argument order differs from the field order.
   */
  public RatingLayoutBinding(MotionLayout rootLayout, Button actionButton, TextView messageText,
      Button noActionButton, RatingBar ratingBar) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.noActionButton = noActionButton;
    this.ratingBar = ratingBar;
  }

  @Override
  public MotionLayout getRoot() {
    return rootLayout;
  }

  public static RatingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view is required; the first missing one throws with its resource name. */
  public static RatingLayoutBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // A labelled block: break leaves it at the first absent view and skips the remaining lookups,
    // and the only normal exit is the return inside it.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.no_action_button;
      Button noActionButton = ViewBindings.findChildViewById(rootView, id);
      if (noActionButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so the MotionLayout cast happens only after
      // every child was found.
      return new RatingLayoutBinding((MotionLayout) rootView, actionButton, messageText,
          noActionButton, ratingBar);
    }
    // For example, if message_text is absent, the lookups stop there and the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
