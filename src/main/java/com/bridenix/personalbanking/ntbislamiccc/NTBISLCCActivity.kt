/*
 * Declares an activity whose onCreate, onNewIntent, deep-link handling and Firebase Dynamic Links
 * handling all run in native code. It holds an optional view model and a query-parameter name.
 * When the activity is constructed, it gets a value array from native code and passes it back with
 * the instance.
 */
package com.bridenix.personalbanking.ntbislamiccc

import android.content.Intent
import android.os.Bundle
import com.bridenix.personalbanking.common.builders.AbstractActivity
import csnogznemu.Loader

class NTBISLCCActivity : AbstractActivity() {
    var ntbISLCCViewModel: NTBISLCCViewModel? = null
    /**
     * Kotlin code outside this class cannot assign this, and reading it before it is set throws.
     */
    lateinit var UNIQUE_ID_QUERY_PARAM: String
        private set

    init {
        // Field values are provided by native code
        val values = `$csnogznemu$B65a5218f`()
        `$csnogznemu$E65a5218f`(this, values)
    }

    private external fun handleDeepLink()

    private external fun handleFirebaseDynamicLinks(intent: Intent?)

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onNewIntent(intent: Intent)

    companion object {
        init {
            // Native library setup
            System.loadLibrary("csnogznemu")
            Loader.l(-1092055479)
        }

        @JvmStatic
        private external fun `$csnogznemu$B65a5218f`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E65a5218f`(instance: Any?, values: Any?)
    }
}
