/*
 * Declares a screen whose lifecycle, deep-link, toolbar and isUplift handling are all external
 * functions backed by the csnogznemu native library, which the companion object loads before any
 * of them can run. Construction happens in two stages: the public constructor asks a native static
 * for a state array, and the private constructor hands that array to a second native static right
 * after super() returns.
 */
package com.bridenix.personalbanking.islpiltopup.coolingoff

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.models.productselector.NtbCustomerOnboardingResponse
import csnogznemu.Loader

class IslPilTopUpCoolingOffActivity : AbstractDaggerActivity {
    /**
     * The state array comes from a static call, so it exists before any superclass code runs; this
     * is the only route to the private constructor.
     */
    constructor() : this(`$csnogznemu$Bd362c9c8`())

    // Native state is created before the superclass constructor runs and applied to the instance afterwards
    private constructor(state: Array<Any?>) : super() {
        `$csnogznemu$Ed362c9c8`(this, state)
    }

    external override fun isUplift(): Boolean

    private external fun handleFirebaseDynamicLinks(intent: Intent)

    private external fun handleDeepLink()

    private external fun initToolBar()

    external protected override fun onCreate(savedInstanceState: Bundle?)
    external override fun onNewIntent(intent: Intent)

    /**
     * The setter is private, so only this class can assign it; reading it before the first
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bundle: Bundle
        private set
    var navController: NavController? = null
    var isCoolingOffJourneyExecuted: Boolean = false
    var isFromPushNotification: Boolean = false
    /**
     * This is private and lateinit with no Kotlin assignment, so it has no value until code inside
     * the class sets it.
     */
    private lateinit var ISL_PIL_TOPUP_COOLINGOFF_UNIQUE_ID_QUERY_PARAM: String
    var fetchApplicationResponse: NtbCustomerOnboardingResponse? = null

    companion object {
        // Loads and registers the native code behind the external members
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(516077555)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bd362c9c8`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Ed362c9c8`(instance: Any?, state: Any?)

        @JvmStatic
        external fun e0(callback: (Any?) -> Unit, result: Any?)

        @JvmStatic
        external fun f0(exception: Exception)
    }
}
