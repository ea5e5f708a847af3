/*
 * Hosts the refer-and-earn screen, with creation, back handling, the toolbar, deep-link handling,
 * the eligibility check and the WebViewClient it hands out all implemented in the native
 * csnogznemu library. The companion object's initialiser runs when the class is first initialised,
 * so the library is loaded and the string constants are filled before any instance method runs.
 */
package com.bridenix.personalbanking.refernearn

import android.os.Bundle
import android.webkit.WebViewClient
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import csnogznemu.Loader

@Suppress("SameParameterValue")
class ReferEarnActivity : AbstractDaggerActivity() {

    external fun isRnEEligible(): Boolean
    private external fun initToolBar()
    external fun getWVClient(): WebViewClient
    private external fun handleDeepLink()

    /**
     * onCreate is external, so there is no Kotlin call to super.onCreate here; whatever the base
     * activity needs at creation must happen on the native side.
     */
    override external fun onCreate(savedInstanceState: Bundle?)
    override external fun onBackPressed()
    override external fun isUplift(): Boolean


    companion object {
        // Values are assigned by the native library during class initialisation.
        lateinit var PUSH: String
        lateinit var REFER_EARN_PUSH_TYPE: String
        lateinit var REFER_EARN_ENTRY: String
        lateinit var REFER_EARN_ACTION: String
        lateinit var DEEPLINK_REFER_EARN_ENTRY: String
        lateinit var NO_RECORDS_FOUND: String
        lateinit var NO_ACTIVE_PRODUCT_CAMPAIGNS_ERROR: String
        lateinit var NO_AED_ACC_CARD: String
        lateinit var SOURCE: String
        lateinit var DYNAMICLINK: String
        lateinit var DYNAMIC_CAMPAIGN: String
        /**
         * The library is loaded first so that the external $csnogznemu$COI can be bound; until
         * that call completes, reading any of the lateinit constants above throws
         * UninitializedPropertyAccessException.
         */
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-301126311)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()
    }

}
