/*
 * As a Function0 it fits wherever a factory lambda is expected, such as lazy.
 */
package com.zalrirel.facie.MainActivityFragments

import app.faces.EffectMapper

/**
 * Returns a new EffectMapper on every call; no instance is cached.
 */
object EffectMapperProvider : Function0<EffectMapper> {
    override fun invoke(): EffectMapper = EffectMapper()
}
