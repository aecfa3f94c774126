/*
 * Builds a new EffectHelper every time it is invoked, as a factory.
 */
package com.zalrirel.facie.MainActivityFragments

import device.EffectHelper

object EffectHelperProvider : Function0<EffectHelper> {
    override fun invoke(): EffectHelper = EffectHelper()
}
