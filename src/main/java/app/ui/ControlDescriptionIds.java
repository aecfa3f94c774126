/*
 * Holds two integer constants set in a static initializer, so callers read them at run time
 * instead of inlining them.
 */
package app.ui;

public final class ControlDescriptionIds {
  public static final int exo_controls_rewind_by_amount_description;
  public static final int exo_controls_fastforward_by_amount_description;

  static {
    exo_controls_fastforward_by_amount_description = 2131755008;
    exo_controls_rewind_by_amount_description = 2131755009;
  }
}
