/*
 * A context whose resources use the app's chosen language: screens wrap their base context with it
 * in attachBaseContext, so every lookup resolves in that language from the start.
 */
package com.bridenix.personalbanking.common

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

class PbContext(base: Context) : ContextWrapper(base) {
    companion object {
        /** Wraps context in one configured for language (region AE for Arabic, EN otherwise). */
        @JvmStatic
        fun wrap(context: Context, language: String): ContextWrapper {
            val locale = Locale(language, if (language.startsWith("ar", true)) "AE" else "EN")
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return PbContext(context.createConfigurationContext(configuration))
        }
    }
}
