package transactions

import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel
import io.realm.Realm

/**
 * Stores a downloaded effects list: it replaces the effects an earlier download stored.
 */
class SubEffectsTransaction(private val subEffects: ArrayList<SubEffects>, realm: Realm) : Realm.Transaction {

    override fun execute(realm: Realm) {
        for (stored in realm.where(SubEffectsRealmDataModel::class.java).findAll().toList()) {
            stored.deleteFromRealm()
        }
        for (effect in subEffects) {
            realm.insert(
                SubEffectsRealmDataModel(
                    effectModelName = effect.modelName,
                    langs = effect.lang,
                    effectType = effect.effectType.name,
                    tags = effect.tags,
                    iconUrl = effect.iconUrl,
                    iconDualUrl = effect.iconDualUrl,
                    isPremium = effect.isPremium,
                    requires_face_selection = effect.requires_face_selection,
                    order = effect.order
                )
            )
        }
    }
}
