package com.zalrirel.facie.RealmDataModels

import android.content.Context
import io.realm.BaseRealm
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.RealmCache
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.internal.OsSharedRealm
import io.realm.internal.Util
import proxy.ManagedObjectProxy
import store.StorableModel

class RealmCreatorHelpers(val context: Context) {
    /**
     * Seeds five main effect models and four share effects. The main models start with no sub
     * effects and are not premium.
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

        // Share effects take ids 0 to 3 in the order they are added.
        val shareEffectList = RealmList<ShareEffectRM>()

        // Only id and name are given here; the other fields keep their defaults.
        val noEffectRealm = ShareEffectRM(id = 0, name = "No Effect")
        shareEffectList.add(noEffectRealm)

        val dualEffectRealm = ShareEffectRM(
            id = 1,
            name = "Dual",
            heightHint = "Both",
            codeName = "DualHorizontal",
            false
        )
        shareEffectList.add(dualEffectRealm)

        val quatroEffectRealm = ShareEffectRM(
            id = 2,
            name = "Quatro",
            heightHint = "Photo",
            codeName = "Quatro",
            false
        )
        shareEffectList.add(quatroEffectRealm)

        val beforeAfterEffectRealm = ShareEffectRM(
            id = 3,
            name = "Before/After",
            heightHint = "Photo",
            codeName = "BeforeAfter",
            false
        )
        shareEffectList.add(beforeAfterEffectRealm)

        // Every write below runs inside this one block, for main models and share effects alike.
        theRealm.N {
            theRealm.M(humanModel)
            theRealm.M(cartoonModel)
            theRealm.M(animalModel)
            // Copy or update every share effect, sharing one cache and no import flags
            val copiedEffects = ArrayList<ShareEffectRM>(shareEffectList.size)
            val copyCache = HashMap<StorableModel, ManagedObjectProxy>()
            val importFlags = Util.c(*arrayOf<ImportFlag>())
            for (shareEffect in shareEffectList) {
                theRealm.J(shareEffect)
                copiedEffects.add(theRealm.K(shareEffect, true, copyCache, importFlags))
            }
            theRealm.M(morphModel)
            theRealm.M(artModel)
        }
    }

    fun handleRealmInfoUpdate(oldVersion: Int) {

    }

    companion object {

        /**
         * Built once, when RealmCreatorHelpers is first loaded, and shared by all instances.
         */
        val theConfig: RealmConfiguration = run {
            val builder: RealmConfiguration.Builder = RealmConfiguration.Builder(BaseRealm.z)
            builder.l = true
            builder.k = true
            builder.d = FacieDbMigration()
            builder.c = 4L
            builder.a()
        }
    }

    // Registers theConfig as the default configuration and opens the default instance
    val theRealm: Realm by lazy {
        // Runs once per RealmCreatorHelpers instance, on first access of theRealm. Each new
        // instance repeats this registration.
        Realm.W(theConfig)
        // The default configuration is read while holding the lock on Realm.C.
        val defaultConfig = synchronized(Realm.C) { Realm.D }
        // With no default set, BaseRealm.z decides which message is thrown: missing Realm.init or
        // missing default configuration.
        if (defaultConfig == null) {
            if (BaseRealm.z == null) {
                throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            }
            throw IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.")
        }
        RealmCache.d(defaultConfig.c, true).c(defaultConfig, Realm::class.java, OsSharedRealm.a_2.u)
    }
}
