/*
 * The AppsFlyer event a dynamic link stands for: its deep_link_value parameter, "" when it has none.
 */
package com.bridenix.personalbanking.home.utils

import android.net.Uri

object AppsFlyerEventUtils {
    fun getDeeplinkEvent(link: String): String =
        Uri.parse(link).takeIf { it.isHierarchical }?.getQueryParameter("deep_link_value") ?: ""
}
