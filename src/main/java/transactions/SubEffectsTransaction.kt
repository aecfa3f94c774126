/*
 * Indexes the stored objects by model name and collects the listed names as a set. It deletes
 * stored objects missing from that set, then writes each listed effect. For example, with a and b
 * stored and b and c listed, a is deleted, b is updated and c is inserted; an empty list deletes
 * everything.
 */
package transactions

import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel
import io.realm.Realm

/**
 * Stores a downloaded effects list: an effect still listed stays the same stored object, updated in place,
 * so the applied effects that link to it keep it; new effects are added, those no longer listed removed.
 */
class SubEffectsTransaction(private val subEffects: ArrayList<SubEffects>, realm: Realm) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val stored = realm.where(SubEffectsRealmDataModel::class.java).findAll().associateBy { it.effectModelName }
        val listed = subEffects.map { it.modelName }.toSet()
        // The update loop looks up only listed names, so it never reaches an object deleted here.
        for (dropped in stored.values.filter { it.effectModelName !in listed }) {
            dropped.deleteFromRealm()
        }
        for (effect in subEffects) {
            val kept = stored[effect.modelName]
            (kept ?: SubEffectsRealmDataModel()).apply {
                effectModelName = effect.modelName
                langs = effect.lang
                effectType = effect.effectType.name
                tags = effect.tags
                iconUrl = effect.iconUrl
                iconDualUrl = effect.iconDualUrl
                isPremium = effect.isPremium
                requires_face_selection = effect.requires_face_selection
                order = effect.order
                // Insert comes last, so a new object is stored with every field already set.
                if (kept == null) realm.insert(this)
            }
        }
    }
}
