/*
 * Holds four integer constants: the first two are compile-time constants inlined into callers,
 * while the two set in the static block are read at run time.
 */
package app.ui;

public final class PlaybackIntIds {
  public static final int status_bar_notification_info_maxnum = 2131427360;
  public static final int cancel_button_image_alpha = 2131427332;

  public static final int exo_media_button_opacity_percentage_enabled;
  public static final int exo_media_button_opacity_percentage_disabled;

  static {
    exo_media_button_opacity_percentage_disabled = 2131427337;
    exo_media_button_opacity_percentage_enabled = 2131427338;

  }
}
