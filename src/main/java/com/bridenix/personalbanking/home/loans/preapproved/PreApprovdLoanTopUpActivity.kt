/*
 * Declares a top-up activity whose onCreate runs in native code. The companion's static
 * initializer loads the native library and runs its setup before any member is used. The three
 * lateinit strings must be assigned before they are read.
 */
package com.bridenix.personalbanking.home.loans.preapproved

import android.os.Bundle
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.databinding.ActivityDarkToolbarBinding
import csnogznemu.Loader

class PreApprovdLoanTopUpActivity : AbstractActivity() {

    companion object {

        init {
            System.loadLibrary("csnogznemu")
            Loader.l(1174375163)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        lateinit var ERROR_CODES_LIST: String
        lateinit var LOAN_NUMBER: String
        lateinit var REASON_CODE: String
    }

    private lateinit var bindingView: ActivityDarkToolbarBinding

    protected external override fun onCreate(savedInstanceState: Bundle?)
}
