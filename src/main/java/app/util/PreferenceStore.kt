/*
 * Reads and writes strings and boolean flags in one private shared-preferences file, opened lazily
 * through AppContext on first use.
 */
package app.util

import android.content.Context
import core.AppContext

object PreferenceStore {

    const val mode = Context.MODE_PRIVATE

    private val prefs by lazy { AppContext.getContext().getSharedPreferences("com.calnevia.live", mode) }

    @JvmStatic
    fun getPreference(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putPreferences(vararg preferences: Pair<String, String?>) {
        val editor = prefs.edit()
        for ((key, value) in preferences) {
            // A null value removes the key instead of storing it; all pairs are committed together
            // by apply.
            value?.let { editor.putString(key, it) } ?: editor.remove(key)
        }
        editor.apply()
    }

    @JvmStatic
    fun isFatalDevice(): Boolean = prefs.getBoolean("com.ozforensics.liveness.sdk.KEY_FATAL_DEVICE",false)
    @JvmStatic
    fun setFlag(key:String) {
        val editor = prefs.edit()
        editor.putBoolean(key, true)
        editor.apply()
    }
}
