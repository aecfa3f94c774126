/*
 * Opens a Realm with RealmCreatorHelpers.theConfig on every invoke, and each caller must close its
 * instance.
 */
package com.zalrirel.facie.MainActivityFragments

import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import io.realm.Realm

object RealmInstanceProvider : Function0<Realm> {
    override fun invoke(): Realm = Realm.getInstance(RealmCreatorHelpers.theConfig)
}
