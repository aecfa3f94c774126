package com.zalrirel.facie.MainActivityFragments

import androidx.appcompat.widget.w_2

/**
 * The result is typed Any, so callers must cast it to use it.
 */
object AppCompatHelperProvider : Function0<Any> {
    override fun invoke(): Any = w_2.q()
}
