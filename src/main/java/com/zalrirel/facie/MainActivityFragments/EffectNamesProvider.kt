/*
 * Returns a new array of four effect names on each invoke, indexed 0 to 3.
 */
package com.zalrirel.facie.MainActivityFragments

object EffectNamesProvider : Function0<Array<String>> {
    override fun invoke(): Array<String> = arrayOf(
        "effect",
        "second_effect",
        "third_effect",
        "fourth_effect"
    )
}
