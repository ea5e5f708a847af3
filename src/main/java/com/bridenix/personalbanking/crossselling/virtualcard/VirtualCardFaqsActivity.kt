/*
 * Activity whose onCreate and initView are external functions in the native library csnogznemu,
 * with Dagger injection inherited from AbstractDaggerActivity. Its companion loads that library on
 * first use and calls the native initializer that fills the string constants.
 */
package com.bridenix.personalbanking.crossselling.virtualcard

import android.os.Bundle
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import csnogznemu.Loader

class VirtualCardFaqsActivity : AbstractDaggerActivity() {

    companion object {
        // Values are assigned by the native class initializer.
        lateinit var FAQ_DATA: String
        lateinit var TARGET: String
        lateinit var VIRTUAL_CREDIT_CARD: String
        lateinit var VIRTUAL_DEBIT_CARD: String
        lateinit var VIRTUAL_CARD_FAQ: String

        /**
         * The library is loaded here so that it is present before any external function in this
         * class is called.
         */
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-2079830525)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    private external fun initView(target: String)
}
