/*
 * Realm object for a top-level effect category holding its id, name, sub-effect list and premium
 * flag.
 */
package com.zalrirel.facie.RealmDataModels

import io.realm.RealmList
import io.realm.RealmObject

open class MainEffectRealmDataModel (var id: String = "", var name: String = "", var subEffects: RealmList<SubEffectsRealmDataModel>? = null, var isPremium: Boolean = false) : RealmObject() {

}
