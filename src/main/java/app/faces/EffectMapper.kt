/*
 * Converts Realm-stored effect and recent-image records into plain data models, field by field.
 * Nested records are converted through the same mapper: a recent image maps each applied effect,
 * and each applied effect maps its sub-effect through toSubEffects. The mapper keeps no state
 * between calls, so its methods can be called in any order.
 */
package app.faces

import com.zalrirel.facie.DataModels.AppliedEffectsDM
import com.zalrirel.facie.DataModels.MainEffectDM
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.DataModels.ShareEffectDM
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.RealmDataModels.AppliedEffectsRM
import com.zalrirel.facie.RealmDataModels.MainEffectRealmDataModel
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel
import com.zalrirel.facie.RealmDataModels.ShareEffectRM
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel

class EffectMapper {
    private val subEffectsCache = ArrayList<SubEffects>()

    fun toAppliedEffectDM(rm: AppliedEffectsRM): AppliedEffectsDM {
        return AppliedEffectsDM(
            id = rm.id,
            isCheckPoint = rm.isCheckPoint,
            subEffectsDataModel = toSubEffects(rm.subEffectsRealmDataModel),
            targetFaceId = rm.targetFaceId,
            subEffectsStrength = rm.subEffectsStrength,
            subEffectsStrengthPercentage = rm.subEffectsStrengthPercentage
        )
    }

    /**
     * The mapped list keeps the order of rm.appliedEffectsList. An empty Realm list gives an empty
     * ArrayList, not null.
     */
    fun toRecentImagesDM(rm: RecentImageRealmDataModel): RecentImagesDataModel {
        val appliedEffectsDM = ArrayList<AppliedEffectsDM>()

        rm.appliedEffectsList.forEach { appliedEffectsRM ->
            appliedEffectsDM.add(toAppliedEffectDM(appliedEffectsRM))
        }

        return RecentImagesDataModel(
            id = rm.id,
            initialImageString = rm.initialImageString,
            faceId = rm.faceId,
            initialProcessTime = rm.initialProcessTime,
            appliedEffectsList = appliedEffectsDM
        )
    }

    /**
     * The Realm fields targetShareType and shareType are renamed to targetType and type in the
     * data model.
     */
    fun toShareEffectDM(rm: ShareEffectRM): ShareEffectDM {
        return ShareEffectDM(
            id = rm.id,
            name = rm.name,
            targetType = rm.targetShareType,
            type = rm.shareType,
            isPremium = rm.isPremium
        )
    }

    /**
     * A null record maps to null, and every other record maps field for field. Callers such as
     * toAppliedEffectDM therefore pass a missing sub-effect through as null.
     */
    fun toSubEffects(it: SubEffectsRealmDataModel?): SubEffects? {
        return if (it != null) {
            SubEffects(
                modelName = it.effectModelName,
                lang = it.langs,
                effectType = it.effectField,
                tags = it.tags,
                iconUrl = it.iconUrl,
                iconDualUrl = it.iconDualUrl,
                isPremium = it.isPremium,
                requires_face_selection = it.requires_face_selection,
                order = it.order
            )
        } else null
    }

    /** subEffects stays null when the Realm model has none. */
    fun toMainEffectDM(rm: MainEffectRealmDataModel): MainEffectDM {
        // mapNotNullTo drops entries for which toSubEffects returns null. Because toSubEffects
        // returns null only for null input, only null elements of the list are dropped.
        return MainEffectDM(
            id = rm.id,
            name = rm.name,
            subEffects = rm.subEffects?.mapNotNullTo(ArrayList()) { toSubEffects(it) },
            isPremium = rm.isPremium
        )
    }
}
