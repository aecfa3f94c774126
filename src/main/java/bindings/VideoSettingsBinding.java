/*
 * Holds the video settings sheet's root and controls: two switches, three speed buttons inside a
 * toggle group and the speed title. It has no inflate or bind of its own, so the creator finds
 * each view and passes it in.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of fragment_video_settings; VideoSettingsBottomSheetDialog looks its views up. */
public final class VideoSettingsBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final SwitchMaterial boomerangSwitch;
  public final MaterialButton fastButton;
  public final MaterialButton mediumButton;
  public final TextView playbackSpeedTitle;
  public final MaterialButton slowButton;
  public final MaterialButtonToggleGroup toggleButton;
  public final SwitchMaterial watermarkSwitch;

  /**
   * The order is easy to get wrong: fast, medium, title, slow, with the two switches first and
   * last; same-typed neighbours swap without a compile error.
   */
  public VideoSettingsBinding(ConstraintLayout rootView, SwitchMaterial boomerangSwitch,
      MaterialButton fastButton, MaterialButton mediumButton, TextView playbackSpeedTitle,
      MaterialButton slowButton, MaterialButtonToggleGroup toggleButton,
      SwitchMaterial watermarkSwitch) {
    this.rootView = rootView;
    this.boomerangSwitch = boomerangSwitch;
    this.fastButton = fastButton;
    this.mediumButton = mediumButton;
    this.playbackSpeedTitle = playbackSpeedTitle;
    this.slowButton = slowButton;
    this.toggleButton = toggleButton;
    this.watermarkSwitch = watermarkSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
