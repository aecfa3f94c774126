/*
 * Wraps an application Context so it can be passed around as one value.
 */
package app.faces

import android.content.Context

class ContextHolder(applicationContext: Context) {
    val appContext: Context = applicationContext
}
