/*
 * The app's fonts, loaded once from the assets path a font string resource names and kept for the
 * process; a font that can't be loaded gives null.
 */
package com.bridenix.personalbanking.common.fonthelper

import android.content.Context
import android.graphics.Typeface
import com.bridenix.personalbanking.common.helpers.PbLogger

object FontCache {
    private val fonts = HashMap<String, Typeface?>()

    @JvmStatic
    fun get(fontPath: String, context: Context): Typeface? = synchronized(fonts) {
        fonts.getOrPut(fontPath) {
            try {
                Typeface.createFromAsset(context.assets, fontPath)
            } catch (e: RuntimeException) {
                PbLogger.e("FontCache", "Font not loaded: $fontPath")
                null
            }
        }
    }
}
