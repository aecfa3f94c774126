/*
 * One binding class serves two layouts that share the action_button and player_view ids. The two
 * public inflate methods differ only in the layout they pass to the private inflate.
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

/**
 * View binding of the share video's player layouts: player_no_effect (square) and
 * player_horizontal (two pictures wide).
 */
public final class PlayerLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialButton actionButton;
  public final PlayerView playerView;

  /**
   * Views are looked up without a check, so a layout without action_button or player_view leaves
   * that field null instead of throwing.
   */
  private PlayerLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    this.actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    this.playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
  }

  public static PlayerLayoutBinding inflateNoEffect(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, R.layout.player_no_effect, parent, attachToParent);
  }

  public static PlayerLayoutBinding inflateHorizontal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, R.layout.player_horizontal, parent, attachToParent);
  }

  private static PlayerLayoutBinding inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so root is the layout itself, which the
    // ConstraintLayout cast below needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PlayerLayoutBinding((ConstraintLayout) root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
