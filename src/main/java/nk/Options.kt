/*
 * Three share kinds, declared Both, Photo, Video, so their ordinals run 0 to 2.
 */
package nk

/** Which share kind a share layout serves; stored by name in ShareEffectRM.targetType. */
enum class Options {
    Both,
    Photo,
    Video
}
