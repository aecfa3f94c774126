package ad.ui.resources;

// Integer resource ids.
public final class VideoProgressIntegers {

  /**
   * This is a compile-time constant, so readers get the value inlined; recompile them after
   * changing it.
   */
  public static final int tt_video_progress_max = 0x7f0b0021;
}
