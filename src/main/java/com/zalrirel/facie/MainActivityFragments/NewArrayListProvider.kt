/*
 * Supplies a new, empty ArrayList of Any on each invoke.
 */
package com.zalrirel.facie.MainActivityFragments

object NewArrayListProvider : Function0<ArrayList<Any>> {
    override fun invoke(): ArrayList<Any> = arrayListOf()
}
