/*
 * Three speeds in rising order; their ordinals are SLOW 0, MEDIUM 1 and FAST 2.
 */
package nk

/** Video speed; SaveShareFragment.frameRate reads the position: 0.75x, 1x, 1.25x. */
enum class PlaybackSpeed {
    SLOW,
    MEDIUM,
    FAST
}
