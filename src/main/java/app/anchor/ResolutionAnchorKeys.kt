package app.anchor

import keys.ServiceKey

/**
 * Holds the [ServiceKey] under which a [ResolutionAnchorProvider] is looked up.
 */
object ResolutionAnchorKeys {
    @JvmField
    val RESOLUTION_ANCHOR_PROVIDER =
        ServiceKey<ResolutionAnchorProvider>("ResolutionAnchorProvider")
}
