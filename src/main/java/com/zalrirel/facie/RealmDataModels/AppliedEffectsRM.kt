/*
 * Realm record of one effect applied to an image, linking a sub-effect, a target face id and its
 * strength.
 */
package com.zalrirel.facie.RealmDataModels

import io.realm.RealmObject

open class AppliedEffectsRM (
    var id: Int = 0,
    var isCheckPoint: Boolean = false,
    var subEffectsRealmDataModel: SubEffectsRealmDataModel? = null,
    var targetFaceId: String? = "",
    var subEffectsStrength: Int = 0,
    var subEffectsStrengthPercentage: Float? = 0f
) : RealmObject() {

}
