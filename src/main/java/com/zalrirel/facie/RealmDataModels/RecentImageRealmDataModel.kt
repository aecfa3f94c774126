/*
 * Realm object for a recently processed image: its source string, face id, first processing time,
 * morph flag and list of applied effects.
 */
package com.zalrirel.facie.RealmDataModels

import io.realm.RealmList
import java.util.Date
import io.realm.RealmObject

open class RecentImageRealmDataModel (var id: Int = 0, var initialImageString: String = "", var faceId: String = "", var initialProcessTime: Date = Date(), var forMorphEffect: Boolean = false, var appliedEffectsList: RealmList<AppliedEffectsRM> = RealmList()) : RealmObject() {

}
