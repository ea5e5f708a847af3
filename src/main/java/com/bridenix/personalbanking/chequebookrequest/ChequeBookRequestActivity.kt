/*
 * Declares the cheque book request screen, a navigation host that also receives progress-stepper
 * updates. Its onCreate, navigation, progress and title methods are all implemented natively. The
 * companion's initializer loads the csnogznemu library and runs its init hook before any of those
 * methods can be called.
 */
package com.bridenix.personalbanking.chequebookrequest

import android.os.Bundle
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.transfer.listener.ProgressNewUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout
import csnogznemu.Loader

class ChequeBookRequestActivity : NavigationComponentActivity(),
    ProgressNewUpdateListener {
    companion object {
        @JvmStatic
        private external fun `$csnogznemu$COI`()
        init{System.loadLibrary("csnogznemu") ;Loader.l(-138791461)
        `$csnogznemu$COI`()}
        /**
         * Both keys are lateinit, so reading either one before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ACCOUNT_NUMBER: String
        lateinit var IS_FROM_SERVICE: String
    }

    override  external fun onCreate(savedInstanceState: Bundle?)

    private external fun navigateToFragment(s: String, b: Boolean)

    external override fun updateProgressBar(stepperState: FabNewProgressTopLayout.STEPPER_STATE)

    external fun updateToolBarTitle(string: String)
}
