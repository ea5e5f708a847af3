/*
 * Declares an activity with the same structure as the bundle activity, but it uses an
 * NTBISLBundleViewModel and adds moveToAstScreen; every lifecycle callback and helper runs in
 * native code. The companion initializer loads the csnogznemu library and calls Loader.l before
 * any instance exists. The instance initializer then feeds the array returned by the B method,
 * with the new instance, to the E method.
 */
package com.bridenix.personalbanking.productselector

import android.content.Intent
import android.os.Bundle
import com.bridenix.personalbanking.common.builders.AbstractActivity
import csnogznemu.Loader
import kotlin.jvm.functions.Function1

/**
 * NTB ISL Bundle Activity responsible for handling incoming deep links.
 */
class NTBISLBundleActivity : AbstractActivity() {

    private lateinit var bundle: Bundle
    private var ntbBundleViewModel: NTBISLBundleViewModel? = null
    /**
     * Only code inside the class can assign this; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var APPLICATION_ID_QUERY_PARAM: String
        private set

    init {
        // The native library prepares and fills in the instance state.
        `$csnogznemu$E189e9105`(this, `$csnogznemu$B189e9105`())
    }

    companion object {
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(1577952973)
        }

        @JvmStatic
        private external fun `$csnogznemu$B189e9105`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E189e9105`(instance: Any, state: Any)

        @JvmStatic
        external fun f0(it: Function1<*, *>, this0: Any?)

        @JvmStatic
        external fun e0(this0: Exception)
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    private external fun handleFirebaseDynamicLinks(intent: Intent)

    private external fun handleDeepLink()

    private external fun moveToAstScreen(destination: String)

    private external fun checkAndNavigate(bundle: Bundle?, destination: String?)

    /**
     * Android calls this instead of creating a new instance when an intent is delivered to an
     * instance that already exists.
     */
    external override fun onNewIntent(intent: Intent)
}
