/*
 * Languages the liveness SDK resolves texts in.
 */
package app.action

import java.util.Locale

enum class AppLanguage(private val tag: String) {
    EN("en");

    fun getLocale(): Locale = Locale(tag)
}
