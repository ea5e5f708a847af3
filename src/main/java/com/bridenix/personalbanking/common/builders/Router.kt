/*
 * The app's routes: each names the screen it opens. A route can carry extras (bundleExtra), which
 * a deep link sets before login and the screen after login reads back.
 */
package com.bridenix.personalbanking.common.builders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Each constant holds a fully qualified class name, and getIntent looks it up only by name, so
 * renaming or moving a screen without changing its string fails only when startActivity runs.
 * Several routes name the same class (HELP_AND_SUPPORT, IFOX_CHAT_BOT, SUPPORT_MESSAGES; both
 * APPLY_FOR_PRODUCT_LANDING routes), and nothing here tells that screen which route opened it
 * unless the caller's extras do.
 */
enum class Router(val activityClassName: String) {
    SPLASH("com.bridenix.personalbanking.SplashActivity"),
    HOME("com.bridenix.personalbanking.flutter.personalbanking.MyFabDashboardSdkActivity"),
    REGISTRATION_HOME("com.bridenix.personalbanking.dsk.views.LoginCustomerHomeActivity"),
    REGISTRATION_CUSTOMER("com.bridenix.personalbanking.dsk.views.RegisterCustomerActivity"),
    LOGIN("com.bridenix.personalbanking.dsk.views.LoginCustomerActivity"),
    STAY_TUNED_ACTIVITY("com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity"),
    KYC_PERSONAL_DETAILS("com.bridenix.personalbanking.personaldetails.views.KYCPersonalDetailsActivity"),
    ADDRESS_UPDATE_V2("com.bridenix.personalbanking.personaldetails.views.UpdatePersonalDetailsActivity"),
    PRODUCT_SELECTOR_ON_BOARDING_WITH_EMIRATE_ID("com.bridenix.personalbanking.productselector.ProductSelectorActivity"),
    PRODUCT_SELECTOR_ISLAMIC_CC_ACTIVITY("com.bridenix.personalbanking.ntbislamiccc.ProductSelectorIslamicCcActivity"),
    ISLAMIC_NTB_PIL_ACTIVITY("com.bridenix.personalbanking.islamicntbpil.NtbIslamicPilActivity"),
    ETB_CC_ACTIVITY("com.bridenix.personalbanking.flutter.personalbanking.EtbCCSdkActivity"),
    EDUCATION_CONTENT_SDK_ACTIVITY("com.bridenix.personalbanking.flutter.personalbanking.EducationalContentsSdkActivity"),
    HELP_AND_SUPPORT("com.bridenix.personalbanking.flutter.personalbanking.HelpAndSupportSdkActivity"),
    IFOX_CHAT_BOT("com.bridenix.personalbanking.flutter.personalbanking.HelpAndSupportSdkActivity"),
    SUPPORT_MESSAGES("com.bridenix.personalbanking.flutter.personalbanking.HelpAndSupportSdkActivity"),
    PRODUCT_SPLASH_SCREEN_TEMPLATE_ACTIVITY("com.bridenix.personalbanking.home2.screen.ProductSplashScreenTemplate2Activity"),
    TRAVEL_INSURANCE("com.bridenix.personalbanking.travelinsurance.views.TravelInsuranceActivity"),
    APPLY_FOR_PRODUCT_LANDING("com.bridenix.personalbanking.applynewproduct.views.ApplyForOurProductsActivity"),
    APPLY_FOR_PRODUCT_LANDING_PUBLIC("com.bridenix.personalbanking.applynewproduct.views.ApplyForOurProductsActivity"),
    APPLY_NEW_PRODUCT("com.bridenix.personalbanking.applynewproduct.views.ApplyNewProductActivity"),
    APPLY_FOR_NIN_JOURNEY("com.bridenix.personalbanking.applyfornin.views.ApplyForNinActivity"),
    APPLY_WITH_EMIRATE_ID_LANDING_FAB_PRODUCTS_SCREEN("com.bridenix.personalbanking.customeronboarding.views.EmiratesIdLandingScreenActivity"),
    CUSTOMER_ONBOARDING("com.bridenix.personalbanking.customeronboarding.views.OnBoardingActivity"),
    FAB_TRANSFER("com.bridenix.personalbanking.transfer.views.TransferActivity"),
    TRANSFER_MAIN("com.bridenix.personalbanking.transfer.instanttransfer.transfer.views.TransferMainActivity"),
    ADD_BENEFICIARY("com.bridenix.personalbanking.transfer.instanttransfer.add.views.AddBeneficiaryActivity"),
    EDIT_BENEFICIARY("com.bridenix.personalbanking.transfer.instanttransfer.edit.views.EditInternationalBeneficiaryActivity"),
    TOPUP_BENEFICIARIES("com.bridenix.personalbanking.transfer.payit.views.TopUpBeneficiariesActivity"),
    ADD_NEW_PAYMENT("com.bridenix.personalbanking.paymentsv2.view.addnew.AddNewPaymentActivity"),
    ADD_AUTOMATIC_PAYMENT("com.bridenix.personalbanking.paymentsv2.view.addautomatic.AddAutomaticPaymentActivity"),
    UTILITY_PAYMENT("com.bridenix.personalbanking.paymentsv2.view.utility.UtilityPaymentActivity"),
    FAB_OFFERS_PRIVATE("com.bridenix.personalbanking.faboffers.v2.views.OffersDashboardActivity"),
    SHOPSMART_OFFER_DETAILS("com.bridenix.personalbanking.faboffers.v2.views.ShopSmartOfferDetailsActivity"),
    REFER_EARN_ACTIVITY("com.bridenix.personalbanking.refernearn.ReferEarnActivity");

    /**
     * The field sits on the enum constant, so one value per route is shared by the whole process.
     * It stays until it is set again, because loginRegistrationRedirection reads it without
     * clearing it.
     */
    var bundleExtra: Bundle? = null

    /**
     * setClassName pairs the name with the context's own package, so the class must belong to this
     * app. The intent carries no extras, data or flags of its own.
     */
    fun getIntent(context: Context): Intent = Intent().setClassName(context, activityClassName)

    @JvmOverloads
    fun navigateToActivity(activity: Activity, bundle: Bundle? = null) {
        val intent = getIntent(activity)
        bundle?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    /** With finishCurrent, the calling screen closes once the route's screen is started. */
    fun navigateToActivity(activity: Activity, finishCurrent: Boolean, bundle: Bundle?) {
        // The new screen is started before finish(), so the caller closes only after the start has
        // been asked for.
        navigateToActivity(activity, bundle)
        if (finishCurrent) {
            activity.finish()
        }
    }

    /** The given intent's extras (a screen's own launch intent, say) travel to the route's screen. */
    fun navigateToActivity(activity: Activity, intent: Intent) {
        // Only the extras travel, and null extras give a screen with none; the intent's data and
        // flags are dropped, unlike in navigateToActivityWithIntent.
        navigateToActivity(activity, intent.extras)
    }

    /** Opens the route's screen with the given intent's extras, data and flags. */
    fun navigateToActivityWithIntent(activity: Activity, intent: Intent?) {
        val target = getIntent(activity)
        if (intent != null) {
            intent.extras?.let { target.putExtras(it) }
            // The data is copied even when it is null. The flags are added to a target that has
            // none, so they come through as given.
            target.data = intent.data
            target.addFlags(intent.flags)
        }
        activity.startActivity(target)
    }

    /** Opens the route's screen as the only one left in the task. */
    fun navigateWithCleaningBackStack(activity: Activity) {
        // CLEAR_TASK only works together with NEW_TASK: the task is emptied, and the route's
        // screen opens with no extras.
        val intent = getIntent(activity)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The intent that takes a user, once logged in or registered, on to the route a deep link
     * asked for, with that route's extras.
     */
    fun loginRegistrationRedirection(context: Context, route: Router?): Intent {
        // A null route falls back to the receiver. For example,
        // HOME.loginRegistrationRedirection(ctx, TRAVEL_INSURANCE) targets TravelInsuranceActivity
        // with TRAVEL_INSURANCE's bundleExtra, while HOME.loginRegistrationRedirection(ctx, null)
        // targets HOME with HOME's bundleExtra.
        val target = route ?: this
        val intent = target.getIntent(context)
        // The extras come from the chosen route, not the receiver. The intent is only built here;
        // the caller starts it.
        target.bundleExtra?.let { intent.putExtras(it) }
        return intent
    }
}
