/*
 * Sets up the app's Realm database. It holds a shared configuration with the migration and schema
 * version, and a lazily opened default instance. It also has a seeding routine that writes the
 * starter effect categories and share effects in one transaction. Opening theRealm registers
 * theConfig as the default configuration, so later Realm.getDefaultInstance calls use it.
 */
package com.zalrirel.facie.RealmDataModels

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList

class RealmCreatorHelpers(val context: Context) {
    /**
     * Builds every object unmanaged first and then writes them together, so either all rows are
     * stored or none.
     */
    fun handleCreation() {
        val artModel =
            MainEffectRealmDataModel("art", "art_main_model")
        val cartoonModel =
            MainEffectRealmDataModel("cartoon", "cartoons_main_model")
        val humanModel =
            MainEffectRealmDataModel("human", "human_main_model")
        val animalModel =
            MainEffectRealmDataModel("animal", "animal_main_model")
        val morphModel =
            MainEffectRealmDataModel("morph", "morph_main_model")

        val shareEffectList = RealmList<ShareEffectRM>()

        val noEffectRealm = ShareEffectRM(id = 0, name = "No Effect")
        shareEffectList.add(noEffectRealm)

        // The unnamed fifth argument follows the named ones in order and fills the parameter after
        // type with false.
        val dualEffectRealm = ShareEffectRM(
            id = 1,
            name = "Dual",
            targetType = "Both",
            type = "DualHorizontal",
            false
        )
        shareEffectList.add(dualEffectRealm)

        val quatroEffectRealm = ShareEffectRM(
            id = 2,
            name = "Quatro",
            targetType = "Photo",
            type = "Quatro",
            false
        )
        shareEffectList.add(quatroEffectRealm)

        val beforeAfterEffectRealm = ShareEffectRM(
            id = 3,
            name = "Before/After",
            targetType = "Photo",
            type = "BeforeAfter",
            false
        )
        shareEffectList.add(beforeAfterEffectRealm)

        theRealm.executeTransaction {
            theRealm.insert(humanModel)
            theRealm.insert(cartoonModel)
            theRealm.insert(animalModel)
            // Copy or update every share effect
            theRealm.copyToRealmOrUpdate(shareEffectList)
            theRealm.insert(morphModel)
            theRealm.insert(artModel)
        }
    }

    fun handleRealmInfoUpdate(oldVersion: Int) {

    }

    companion object {

        val theConfig: RealmConfiguration = run {
            val builder: RealmConfiguration.Builder = RealmConfiguration.Builder()
            // Allowing writes on the UI thread lets handleCreation's executeTransaction run on the
            // main thread without Realm throwing.
            builder.allowWritesOnUiThread(true)
            builder.allowQueriesOnUiThread(true)
            builder.migration(FacieDbMigration())
            // Must match the last step in FacieDbMigration, which upgrades older stores up to
            // version 4.
            builder.schemaVersion(4L)
            builder.build()
        }
    }

    // Registers theConfig as the default configuration and opens the default instance
    val theRealm: Realm by lazy {
        Realm.setDefaultConfiguration(theConfig)
        Realm.getDefaultInstance()
    }
}
