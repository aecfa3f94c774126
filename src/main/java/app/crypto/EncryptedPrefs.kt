/*
 * Keeps typed values in a named encrypted preferences file, with keys encrypted by AES256-SIV and
 * values by AES256-GCM under an AES256-GCM master key. The preferences and editor are created on
 * first use and then reused. Getters read through the preferences, and every put goes through the
 * one shared editor and applies it.
 */
package app.crypto

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Encrypted preferences. Each getter stores the given default
 * when the key is not present yet.
 */
class EncryptedPrefs(
  val context: Context,
  val prefsName: String
) {
  /**
   * Built as soon as the object is constructed, unlike the lazy preferences and editor below.
   */
  val masterKey: MasterKey = MasterKey.Builder(context)
      .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
      .build()

  val prefs: SharedPreferences by lazy {
    EncryptedSharedPreferences.create(
        context,
        prefsName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }

  /**
   * One editor instance serves every put, so all writes share it rather than opening a new edit
   * each time.
   */
  val editor: SharedPreferences.Editor by lazy { prefs.edit() }

  fun getBoolean(name: String, default: Boolean): Boolean {
    var value = default
    if (prefs.contains(name)) {
      value = prefs.getBoolean(name, value)
    } else {
      // apply() writes asynchronously, so the default is returned without waiting for the write to
      // finish.
      putBoolean(name, value)
    }
    return value
  }

  fun getInt(name: String, default: Int): Int {
    var value = default
    if (prefs.contains(name)) {
      value = prefs.getInt(name, value)
    } else {
      putInt(name, value)
    }
    return value
  }

  fun getLong(name: String, default: Long): Long {
    var value = default
    if (prefs.contains(name)) {
      value = prefs.getLong(name, value)
    } else {
      putLong(name, value)
    }
    return value
  }

  fun getString(name: String, default: String?): String? {
    var value = default
    if (prefs.contains(name)) {
      value = prefs.getString(name, value)
    } else {
      // A null default makes putString remove the key instead of storing it, so the key stays
      // absent and later calls write again.
      putString(name, value)
    }
    return value
  }

  fun putBoolean(name: String, value: Boolean) {
    editor.putBoolean(name, value)
    editor.apply()
  }

  fun putInt(name: String, value: Int) {
    editor.putInt(name, value)
    editor.apply()
  }

  fun putLong(name: String, value: Long) {
    editor.putLong(name, value)
    editor.apply()
  }

  fun putString(name: String, value: String?) {
    editor.putString(name, value)
    editor.apply()
  }
}
