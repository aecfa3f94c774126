package h

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

/**
 * AppCompatActivity under the name the shrunk build gave it (the base of SplashScreen and
 * OpeningFirstTime); x() is getSupportFragmentManager().
 */
open class h_2 : AppCompatActivity() {
    fun x(): FragmentManager = supportFragmentManager
}
