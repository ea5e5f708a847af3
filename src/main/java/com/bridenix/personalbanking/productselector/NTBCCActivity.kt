/*
 * Declares an activity whose onCreate and helpers run in the csnogznemu native library; the
 * companion initializer loads that library and calls Loader.l the first time the class is used.
 * Unlike the bundle activities, it has no instance initializer. Its campaign code, media source
 * and view model are public mutable fields that start as null.
 */
package com.bridenix.personalbanking.productselector

import android.os.Bundle
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.models.enums.OriginatedFrom
import csnogznemu.Loader

class NTBCCActivity : AbstractActivity() {
    var campaignCode: String? = null
    var mediaSource: String? = null
    var ntbCCViewModel: NTBCCViewModel? = null

    companion object {
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(261926306)
        }

        @JvmStatic
        external fun e0(activity: NTBCCActivity, value: String?)

        @JvmStatic
        external fun f0(activity: NTBCCActivity, value: String?)
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    private external fun handleDeepLink()

    private external fun navigateToDynamiSplashScreen()

    private external fun navigateToLoginScreen(campaignCode: String?)

    /**
     * The return type is nullable, so callers must handle a null OriginatedFrom.
     */
    private external fun setOriginatedFromAFLink(mediaSource: String?): OriginatedFrom?

    private external fun setOriginatedFromFromBusinessUnit(businessUnit: String?): OriginatedFrom?
}
