/*
 * Renaming a constant strands records stored under its old name; inserting one before DualVertical
 * moves the positions 1 (DualHorizontal) and 2 (DualVertical).
 */
package app.share

/**
 * Share layouts; stored by name in ShareEffectRM.type. VideoEncodedCoroutine branches on the
 * position (1 and 2 get their own player layouts).
 */
enum class ShareLayoutType {
    No_Effect,
    DualHorizontal,
    DualVertical,
    MultiFace,
    VideoOnly,
    Quatro,
    BeforeAfter
}
