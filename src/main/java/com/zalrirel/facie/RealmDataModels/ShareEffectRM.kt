/*
 * Stores a share effect in Realm, keeping its layout type and target as enum names in strings,
 * with typed properties converting them on each read and write.
 */
package com.zalrirel.facie.RealmDataModels

import nk.Options
import app.share.ShareLayoutType
import io.realm.RealmObject

open class ShareEffectRM (

    var id: Int = 0,
    var name: String = "",

    var targetType: String = "Both",
    var type:String = "No_Effect",
    var isPremium: Boolean = false

    ): RealmObject() {

    /**
     * first throws NoSuchElementException when the stored string matches no constant name exactly.
     */
    var shareType: ShareLayoutType
    get() = ShareLayoutType.values().first { it.name == type }
    set(value){ type = value.name}

    var targetShareType:  Options
    get()= Options.values().first { it.name == targetType }
    set(value) { targetType = value.name}

}
