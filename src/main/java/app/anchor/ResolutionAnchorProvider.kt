package app.anchor

import model.Anchor

/**
 * Maps a given [Anchor] to the anchor it resolves to.
 */
interface ResolutionAnchorProvider {
    /**
     * The result is nullable, so callers must handle an anchor with no resolution.
     */
    fun resolve(anchor: Anchor): Anchor?
}
