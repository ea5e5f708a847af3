/*
 * Declares an activity whose fields hold a bundle, a navigation controller, two journey flags and
 * a fetched onboarding response, while every method body is supplied by the native csnogznemu
 * library. The companion's static block loads that library and calls Loader.l when the class is
 * first initialized, which is before any instance can be built. Each construction then asks native
 * code for a state array and hands it back together with the instance, so the fields can be filled
 * from native code.
 */
package com.bridenix.personalbanking.piltopup.coolingoff

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.models.productselector.NtbCustomerOnboardingResponse
import csnogznemu.Loader

class PilTopUpCoolingOffActivity : AbstractDaggerActivity() {

    /**
     * Readable by any caller but assignable only inside this class; being lateinit, reading it
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bundle: Bundle
        private set
    /**
     * Also lateinit, so it must be assigned before its first read.
     */
    private lateinit var PIL_TOPUP_COOLINGOFF_UNIQUE_ID_QUERY_PARAM: String
    /**
     * Null until assigned, so callers need a null check or safe call.
     */
    var navController: NavController? = null
    /**
     * Both flags start false.
     */
    var isCoolingOffJourneyExecuted = false
    var isFromPushNotification = false
    /**
     * Null until a response is stored.
     */
    var fetchApplicationResponse: NtbCustomerOnboardingResponse? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so the flags and nullable
     * fields above already hold their defaults when native code receives the instance, and native
     * code may overwrite them.
     */
    init {
        // the native library fills in the instance state
        val state = `$csnogznemu$Bd2b56156`()
        // Passes this instance together with the array just returned, so native code can write the
        // state into the object under construction.
        `$csnogznemu$Ed2b56156`(this, state)
    }

    /**
     * override abstract method
     */
    override external fun isUplift(): Boolean


    /**
     * create the PILTopUpCoolingOffActivity instance
     * @param savedInstanceState
     */
    override external fun onCreate(savedInstanceState: Bundle?)

    /**
     * initial toolbar customization and set up
     */
    private external fun initToolBar()

    /**
     * set the fetched application response on global instance
     * @param response
     */
    external fun setFetchApplicationData(response: NtbCustomerOnboardingResponse?)

    /**
     * show the common dialog for piltopup cooling off
     * @param Title
     * @param Message
     * @param LeftBtnText
     * @param RightBtnText
     * @param isCancellable
     * @param onFirstClick
     * @param onSecondClick
     */
    external fun showPilTopUpCommonInAppDialog(
        Title: String?,
        Message: String?,
        SubTitle: String?,
        imageIdRes: Int?,
        LeftBtnText: String?,
        RightBtnText: String?,
        isCancellable: Boolean,
        onFirstClick: () -> Unit = {},
        onSecondClick: () -> Unit = {}
    ): DialogFragment


    /**
     * handle the deeplink
     */
    private external fun handleDeepLink()


    /**
     * new push item listener
     */
    override external fun onNewIntent(intent: Intent)

    /**
     * on back pressed of the application
     */
    override external fun onBackPressed()


    companion object {
        init {
            // Throws UnsatisfiedLinkError if the library cannot be found, and no external member
            // works until this succeeds.
            System.loadLibrary("csnogznemu")
            Loader.l(913101219)
        }

        // Returns the per-instance state consumed by the init block.
        @JvmStatic
        private external fun `$csnogznemu$Bd2b56156`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Ed2b56156`(instance: Any?, state: Any?)
    }

}
