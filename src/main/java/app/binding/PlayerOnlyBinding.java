/*
 * Inflates player_only and keeps its player view and action button as fields. It has the same
 * fields as PlayerLayoutBinding but is a separate type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.zalrirel.facie.R;

/** View binding of player_only, the share video's player two pictures high. */
public final class PlayerOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialButton actionButton;
  public final PlayerView playerView;

  /**
   * Views are looked up without a check, so if the layout lacks action_button or player_view, that
   * field is null instead of throwing; the root must be a ConstraintLayout.
   */
  private PlayerOnlyBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    this.actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    this.playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
  }

  public static PlayerOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PlayerOnlyBinding((ConstraintLayout) root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
