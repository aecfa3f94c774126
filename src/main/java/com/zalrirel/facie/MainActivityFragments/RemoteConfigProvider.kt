/*
 * Calls FeatureFlagProvider.getInstance on each invoke, so this object can be handed out before
 * that instance is needed.
 */
package com.zalrirel.facie.MainActivityFragments

import remoteconfig.FeatureFlagProvider

/**
 * The result is typed Any, so callers must cast it to use it.
 */
object RemoteConfigProvider : Function0<Any> {
    override fun invoke(): Any = FeatureFlagProvider.getInstance()
}
