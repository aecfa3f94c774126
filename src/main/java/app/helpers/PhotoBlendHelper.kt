package app.helpers

import android.app.Activity
import app.callbacks.SaveShareCallbacks

/** A photo-blend request's activity and the callbacks its answer goes to. */
class PhotoBlendHelper(val activity: Activity, val callbacks: SaveShareCallbacks)
