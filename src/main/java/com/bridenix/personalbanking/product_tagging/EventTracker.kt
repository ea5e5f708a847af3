/*
 * The app's product tagging events: an event's name and where it was entered from. No tagging
 * service is served, so each event goes to the app's log under "ProductTagging".
 */
package com.bridenix.personalbanking.product_tagging

import com.bridenix.personalbanking.common.helpers.PbLogger

object EventTracker {

    @JvmStatic
    fun eventTracker(eventName: String, entryPoint: String) {
        PbLogger.d("ProductTagging", "$eventName $entryPoint")
    }
}
