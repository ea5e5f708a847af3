/*
 * The deep link a screen is to follow, kept in the app's settings: the name of its target and its
 * comma-separated key=value parameters.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.common.helpers.FABSharedPref

class DeepLinkDataStore {

    /** The stored link's target (first) and parameters (second); null where nothing is stored. */
    fun fetchDeepLinkJourneyData(): Pair<String?, String?> =
        Pair(
            FABSharedPref.getString(KEY_DEEP_LINK_TARGET, null),
            FABSharedPref.getString(KEY_DEEP_LINK_PARAMS, null)
        )

    companion object {
        const val KEY_DEEP_LINK_TARGET = "KEY_DEEP_LINK_TARGET"
        const val KEY_DEEP_LINK_PARAMS = "KEY_DEEP_LINK_PARAMS"
    }
}
