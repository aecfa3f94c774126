/*
 * An effect is applied in one of two ways: BLEND (ordinal 0) or MORPH (ordinal 1).
 */
package nk

/**
 * How an effect is applied; stored by name (SubEffects parcels it, SubEffectsRealmDataModel keeps
 * it as text, "BLEND" by default).
 */
enum class EffectType {
    BLEND,
    MORPH
}
