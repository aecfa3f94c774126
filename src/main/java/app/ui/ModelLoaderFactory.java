/*
 * Integer identifiers of the two playback speed array resources.
 */
package app.ui;

/** Array resource identifiers. */
public final class ModelLoaderFactory {
    public static final int exo_playback_speeds = 2130903042;
    public static final int exo_speed_multiplied_by_100 = 2130903043;
}
