/*
 * Declares an activity whose lifecycle callbacks and helpers all run in the csnogznemu native
 * library. The companion initializer loads that library and calls Loader.l the first time the
 * class is used. Because that happens before any instance exists, the instance initializer can
 * then pass the array returned by the B method, together with the new instance, to the E method.
 */
package com.bridenix.personalbanking.productselector

import android.content.Intent
import android.os.Bundle
import com.bridenix.personalbanking.common.builders.AbstractActivity
import csnogznemu.Loader
import kotlin.jvm.functions.Function1

class NTBBundleActivity : AbstractActivity() {
    private lateinit var bundle: Bundle
    private var ntbBundleViewModel: NTBBundleViewModel? = null
    /**
     * Any code can read this, but only code inside the class can set it; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var APPLICATION_ID_QUERY_PARAM: String
        private set

    init {
        // The native library prepares and fills in the instance state.
        `$csnogznemu$E1f5b3803`(this, `$csnogznemu$B1f5b3803`())
    }

    companion object {
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(688921340)
        }

        @JvmStatic
        private external fun `$csnogznemu$B1f5b3803`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E1f5b3803`(instance: Any, state: Any)

        @JvmStatic
        external fun f0(it: Function1<*, *>, this0: Any?)

        @JvmStatic
        external fun e0(this0: Exception)
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    private external fun checkAndNavigate(bundle: Bundle?, destination: String?)

    external override fun onNewIntent(intent: Intent)

    private external fun handleDeepLink()

    private external fun handleFirebaseDynamicLinks(intent: Intent)
}
