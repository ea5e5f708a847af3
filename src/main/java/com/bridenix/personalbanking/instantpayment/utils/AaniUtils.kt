/*
 * The Aani app's hand-over: a journey the Aani app opened returns there when it ends. The address
 * to return to is kept in AppCache under AANI_REDIRECT_URI (AaniLaunchActivity, whose link handling
 * is hidden native code, is where the Aani app comes in).
 */
package com.bridenix.personalbanking.instantpayment.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bridenix.personalbanking.common.helpers.AppCache

const val AANI_REDIRECT_URI = "AANI_REDIRECT_URI"

/** Whether the Aani app opened this journey (an address to return to is kept). */
fun isFromAaniApp(): Boolean = !(AppCache.getValueOfAppCache(AANI_REDIRECT_URI) as? String).isNullOrEmpty()

/** Opens the Aani app at the kept address, which is then dropped; finishCurrent closes the screen. */
fun takeBackToAani(activity: Activity, finishCurrent: Boolean = false) {
    val address = AppCache.getValueOfAppCache(AANI_REDIRECT_URI) as? String ?: return
    AppCache.deleteCacheObject(AANI_REDIRECT_URI)
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    if (finishCurrent) activity.finish()
}
