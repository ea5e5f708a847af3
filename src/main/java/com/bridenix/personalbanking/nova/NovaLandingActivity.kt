/*
 * Declares an activity whose onCreate, checkAndNavigate and handleDeepLink have no Kotlin bodies
 * and run in native code. The companion's static init must load the csnogznemu library before it
 * calls Loader or any native method. Each constructor gets an array of values from native code and
 * passes it back together with the instance. This lets the fields be set before onCreate runs.
 */
package com.bridenix.personalbanking.nova

import android.os.Bundle
import androidx.navigation.NavController
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.databinding.ActivityNovaLandingBinding
import csnogznemu.Loader

class NovaLandingActivity : AbstractActivity() {
    var isFromPushNotification = false
    private lateinit var bindingView: ActivityNovaLandingBinding
    lateinit var bundle: Bundle
        private set
    var navController: NavController? = null

    init {
        // Field values are provided by native code
        val values = `$csnogznemu$Ba8648364`()
        `$csnogznemu$Ea8648364`(this, values)
    }

    private external fun checkAndNavigate(bundle: Bundle?, action: String?)

    private external fun handleDeepLink()

    external override fun onCreate(savedInstanceState: Bundle?)

    companion object {
        // These are assigned only outside Kotlin. Reading any of them before that happens throws
        // UninitializedPropertyAccessException.
        lateinit var UNIQUEID : String
        lateinit var NOVA_ACTION : String
        lateinit var NOVA_COOLING_OFF : String
        lateinit var NOVA_PUSH_TYPE : String
        lateinit var SOURCE : String
        lateinit var PUSH : String

        init {
            // Native library setup
            System.loadLibrary("csnogznemu")
            Loader.l(916787338)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$Ba8648364`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        @JvmStatic
        private external fun `$csnogznemu$Ea8648364`(instance: Any?, values: Any?)
    }

}
