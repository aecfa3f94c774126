package q2

import androidx.navigation.NavGraph
import androidx.navigation.NavInflater

/** androidx.navigation.NavInflater under its obfuscated name: c(res) is inflate(res). */
class j_2(private val navInflater: NavInflater) {
    fun c(graphResId: Int): NavGraph = navInflater.inflate(graphResId)
}
