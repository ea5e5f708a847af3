/*
 * Adapts a Context to a locale, and converts dp to pixels by multiplying by the display density,
 * so 16 dp at density 2.0 gives 32f.
 */
package app.util2

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

fun Context.withLocale(locale: Locale?): Context {
    val target = this
    if (locale == null) return target
    val config = Configuration(target.resources.configuration)
    config.setLocale(locale)
    return target.createConfigurationContext(config)
}

fun dpToPx(dp: Int, context: Context): Float {
    return dp * context.resources.displayMetrics.density
}

fun dpToPx(dp: Float, context: Context): Float {
    return dp * context.resources.displayMetrics.density
}
