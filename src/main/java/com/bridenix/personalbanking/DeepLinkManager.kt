/*
 * Opens the screen an app link (fabmb://...) leads to. A user who has not registered (app state
 * empty or PUBLIC) is taken to the registration home, anyone else to the dashboard; either reads
 * the link from the notificationURL extra, with the campaign data it came with.
 * comingFromDeepLink tells the screens opened that their start came from a link.
 */
package com.bridenix.personalbanking

import android.app.Activity
import android.os.Bundle
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.FABSharedPref

class DeepLinkManager {

    fun link(
        deepLink: String,
        activity: Activity,
        mediaSource: String?,
        campaignCode: String?,
        id: String?,
        businessUnit: String?,
        subUnit: ArrayList<String>?,
        isDynamicOffer: Boolean
    ) {
        comingFromDeepLink = true
        val appState = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
        val route = if (appState.isEmpty() || "PUBLIC" == appState) Router.REGISTRATION_HOME else Router.HOME
        val bundle = Bundle().apply {
            putString("notificationURL", deepLink)
            putString("mediaSource", mediaSource)
            putString("campaignCode", campaignCode)
            putString("id", id)
            putString("businessUnit", businessUnit)
            putStringArrayList("subUnit", subUnit)
            putBoolean("isDynamicOffer", isDynamicOffer)
        }
        route.navigateToActivity(activity, bundle)
    }

    companion object {
        @JvmStatic
        var comingFromDeepLink = false
    }
}
