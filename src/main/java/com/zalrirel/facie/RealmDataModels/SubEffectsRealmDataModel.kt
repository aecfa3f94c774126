/*
 * Stores a sub-effect record in Realm, keeping its effect kind as a string name exposed as an
 * EffectType.
 */
package com.zalrirel.facie.RealmDataModels

import nk.EffectType
import io.realm.RealmObject

open class SubEffectsRealmDataModel (
    var effectModelName:String = "",
    var langs: String = "",
    var effectType: String = "BLEND",
    var tags: String = "",
    var iconUrl : String = "",
    var iconDualUrl: String = "",
    var isPremium: Boolean = false,
    var requires_face_selection: Boolean = true,
    var order: Int = 0
) : RealmObject() {

    /**
     * The lookup compares names exactly, so a stored value matching no EffectType makes first
     * throw NoSuchElementException.
     */
    var effectField: EffectType
        get() = EffectType.values().first { it.name == effectType }
        set(value) { effectType = value.name}

}
