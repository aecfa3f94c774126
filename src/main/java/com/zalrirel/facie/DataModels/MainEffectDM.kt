/*
 * Groups sub-effects under one main effect with a name and premium flag.
 */
package com.zalrirel.facie.DataModels

import java.util.ArrayList

data class MainEffectDM
    (
    val id: String,

    var name: String = "",

    val subEffects: ArrayList<SubEffects>? = null,

    val isPremium: Boolean = false,
)
