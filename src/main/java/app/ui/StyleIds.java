/*
 * Holds integer constants grouped by name prefix into compat notification text appearances and
 * widgets, styled-control entries, and media-button entries. All but ExoStyledControls_TimeBar are
 * compile-time constants that callers copy in; TimeBar is assigned in the static block and read at
 * run time.
 */
package app.ui;

public final class StyleIds {
  /**
   * Values do not follow declaration order: Notification_Title is 2131886524 while the
   * next-declared Notification_Info is 2131886517, so no constant can be derived from another by
   * offset.
   */
  public static final int TextAppearance_Compat_Notification = 2131886516;
  public static final int TextAppearance_Compat_Notification_Title = 2131886524;
  public static final int TextAppearance_Compat_Notification_Info = 2131886517;
  public static final int TextAppearance_Compat_Notification_Time = 2131886522;
  public static final int Widget_Compat_NotificationActionText = 2131886765;
  public static final int TextAppearance_Compat_Notification_Line2 = 2131886519;
  public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886520;
  public static final int Widget_Compat_NotificationActionContainer = 2131886764;
  public static final int TextAppearance_Compat_Notification_Title_Media = 2131886525;
  public static final int TextAppearance_Compat_Notification_Info_Media = 2131886518;
  public static final int TextAppearance_Compat_Notification_Media = 2131886521;
  public static final int TextAppearance_Compat_Notification_Time_Media = 2131886523;

  /**
   * Styled-control values jump as well: Button is 2131886326, but ButtonText, declared next, is
   * 2131886344.
   */
  public static final int ExoStyledControls_Button = 2131886326;
  public static final int ExoStyledControls_ButtonText = 2131886344;
  public static final int ExoStyledControls_Button_Center = 2131886338;
  public static final int ExoStyledControls_Button_Center_PlayPause = 2131886341;
  public static final int ExoStyledControls_Button_Center_Next = 2131886340;
  public static final int ExoStyledControls_Button_Center_Previous = 2131886342;
  public static final int ExoStyledControls_Button_Center_RewWithAmount = 2131886343;
  public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2131886339;
  public static final int ExoStyledControls_Button_Bottom = 2131886327;
  /**
   * It has no initializer because the static block assigns it; a static final field must be
   * assigned exactly once before class initialization ends.
   */
  public static final int ExoStyledControls_TimeBar;
  public static final int ExoStyledControls_TimeText = 2131886346;
  public static final int ExoStyledControls_TimeText_Position = 2131886348;
  public static final int ExoStyledControls_TimeText_Separator = 2131886349;
  public static final int ExoStyledControls_TimeText_Duration = 2131886347;
  public static final int ExoStyledControls_Button_Bottom_Shuffle = 2131886336;
  public static final int ExoStyledControls_Button_Bottom_VR = 2131886337;
  public static final int ExoStyledControls = 2131886325;
  public static final int ExoStyledControls_Button_Bottom_FullScreen = 2131886330;
  public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2131886328;
  public static final int ExoStyledControls_Button_Bottom_Settings = 2131886335;
  public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131886333;
  public static final int ExoStyledControls_Button_Bottom_CC = 2131886329;
  public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2131886332;
  public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2131886331;
  public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2131886334;


  /**
   * These eight entries take the consecutive values 2131886317 to 2131886324, assigned out of
   * declaration order.
   */
  public static final int ExoMediaButton                                  = 2131886317;
  public static final int ExoMediaButton_Rewind                           = 2131886323;
  public static final int ExoMediaButton_FastForward                      = 2131886318;
  public static final int ExoMediaButton_Next                             = 2131886319;
  public static final int ExoMediaButton_Previous                         = 2131886322;
  public static final int ExoMediaButton_Play                             = 2131886321;
  public static final int ExoMediaButton_Pause                            = 2131886320;
  public static final int ExoMediaButton_VR                               = 2131886324;

  static {
    // The first read of ExoStyledControls_TimeBar triggers initialization of StyleIds, which runs
    // this assignment beforehand.
    ExoStyledControls_TimeBar = 2131886345;
  }
}
