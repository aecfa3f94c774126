/*
 * Upgrades the stored Realm schema of SubEffectsRealmDataModel one step at a time. Each block
 * handles one old version and advances a local counter, so the following blocks chain on. Every
 * added field is marked required, and a missing class makes the safe calls skip its changes.
 */
package com.zalrirel.facie.RealmDataModels

import android.util.Log
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class FacieDbMigration : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
                val required = FieldAttribute.REQUIRED

                Log.d("Migration", "In Realm Migration $oldVersion")

                val schema = realm.schema

                var old = oldVersion

                if (old < 2L) {
                        Log.d("Migration", "Old version is")
                        schema.get("SubEffectsRealmDataModel")?.removeField("model_url_male")
                                ?.removeField("model_url_female")?.addField("tags", String::class.java, required)
                                ?.addField("iconUrl", String::class.java, required)
                                ?.addField("iconDualUrl", String::class.java, required)

                        // Jumps to 2 so the next blocks also run; from version 1, all three blocks
                        // apply in turn.
                        old = 2
                }

                if (old == 2L) {
                        schema.get("SubEffectsRealmDataModel")
                                ?.addField("order", Int::class.java, required)
                        old++
                }

                // The counter is not advanced here, so this is the final step, matching
                // schemaVersion 4 in RealmCreatorHelpers.
                if (old == 3L) {
                        schema.get("SubEffectsRealmDataModel")?.addField(
                                "requires_face_selection",
                                Boolean::class.java,
                                required
                        )
                }
        }
}
