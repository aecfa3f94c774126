/*
 * Reports whether a package is installed by asking PackageManager for its info; a
 * NameNotFoundException means it is absent.
 */
package device

import android.content.Context
import android.content.pm.PackageManager

class PackageChecker(private val context: Context) {

    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
