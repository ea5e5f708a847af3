/*
 * Shows a product-application screen as a pager of conventional and Islamic product lists,
 * switched by a radio group that stays in step with the pager. onCreate picks a path by theme and
 * fetches the static product groups. Only on success does it call initViews, which first routes
 * any deep link, then builds the toolbar, pages and listeners, logs a deep-link analytics event
 * and may preselect the Islamic page. A PIL deep link either sets isPilApprovalRetry for a
 * logged-in user or sends the user to the splash route with the link attached. The other methods
 * expose the product lists and flags to the hosted fragments and show the sheets and dialogs they
 * request.
 */
package com.bridenix.personalbanking.applynewproduct.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.listener.ProgressIndicator
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.common.views.SsExceptionInAppDialogFragment
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.home.adapter.HomeViewPagerAdapter
import com.bridenix.personalbanking.home.utils.AppsFlyerEventUtils
import com.bridenix.personalbanking.models.BottomSheetParams
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse
import com.bridenix.personalbanking.models.enums.OnboardingType
import com.bridenix.personalbanking.stores.CommonDataApiStore
import com.bridenix.personalbanking.utils.ServerApiDialogs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle as SavedBundle

class ApplyForOurProductsActivity : NavigationComponentActivity(), ProgressIndicator {

    /**
     * Product entries under the LEAD_PRODUCT_GROUP key. These stay null until the conventional
     * fetch succeeds, and the Islamic-theme path never fills them.
     */
    private var conventionalProduct: List<StaticData?>? = null
    /**
     * Product entries under the ISLAMIC_PRODUCT_GROUP key. Both fetch paths fill these, and they
     * are handed to the Islamic page fragment.
     */
    private var islamicProduct: List<StaticData?>? = null
    lateinit var productsviewpager: ViewPager2
    lateinit var conventionalOrIslamicRadioGroup: RadioGroup
    private lateinit var productsAdapter: HomeViewPagerAdapter
    private var applyProductFabFragment: ApplyProductFabFragment? = null
    private var applyProductFabIslamicFragment: ApplyProductFabIslamicFragment? = null
    /**
     * When true, initViews checks the Islamic radio button and, outside the Islamic theme, opens
     * page 1. initViews fills it from the pil_approval_retry extra, and a logged-in PIL deep link
     * also sets it.
     */
    private var isPilApprovalRetry = false
    lateinit var navHostFragment: NavHostFragment

    override fun isUplift(): Boolean {
        return true
    }

    /**
     * The layout is inflated before the radio group is looked up, because initViews and the pager
     * callbacks use that reference later.
     */
    override fun onCreate(savedInstanceState: SavedBundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_for_our_products)
        conventionalOrIslamicRadioGroup = findViewById(R.id.conventionalOrIslamicRadioGroup)
        // The Islamic theme hides the switch with INVISIBLE, which keeps its space in the layout,
        // and loads only the Islamic group, so the pager ends up with a single page.
        if (CommonUtils.isIslamicTheme()) {
            conventionalOrIslamicRadioGroup.visibility = View.INVISIBLE
            fetchIslamicData()
        } else {
            conventionalOrIslamicRadioGroup.visibility = View.VISIBLE
            fetchConventionalData()
        }
    }

    private fun fetchConventionalData() {
        // The request asks for LEAD_PRODUCT_GROUP, but both lists are read from the returned map.
        // A key absent from the map leaves its list null. Failures go to showError, and initViews
        // is not called.
        CommonDataApiStore.fetchStaticDataWithKey("LEAD_PRODUCT_GROUP",
            { response: FetchStaticDataResponse ->
                conventionalProduct = response.staticMasterDataMap?.get(
                    "LEAD_PRODUCT_GROUP"
                )
                islamicProduct = response.staticMasterDataMap?.get(
                    "ISLAMIC_PRODUCT_GROUP"
                )
                initViews()
            }, { info: ErrorInfo? ->
                showError(
                    info!!
                )
            }, this)
    }

    private fun fetchIslamicData() {
        // Only the Islamic list is read here, so conventionalProduct stays null on this path.
        CommonDataApiStore.fetchStaticDataWithKey("ISLAMIC_PRODUCT_GROUP",
            { response: FetchStaticDataResponse ->
                islamicProduct = response.staticMasterDataMap?.get(
                    "ISLAMIC_PRODUCT_GROUP"
                )
                initViews()
            }, { info: ErrorInfo? ->
                showError(
                    info!!
                )
            }, this)
    }

    /**
     * Deep-link sources are checked in order: the notificationURL extra, then the intent data URI,
     * then a self-service push. The first two return early, so at most one of them is acted on.
     * Only the PIL values below lead to createNavigationFromDeepLink, while any other URL or path
     * falls through the when without an action.
     */
    private fun handleDeepLink() {
        if (intent.extras != null && intent.extras?.getString("notificationURL") != null) {
            when (intent.extras?.getString("notificationURL")) {
                "fabmb://etb-pil-initiate" -> createNavigationFromDeepLink()
            }
            // A pending requested route that is this landing screen is cleared, because the user
            // has already arrived here.
            if (AppCache.getRequestedRoute() === Router.APPLY_FOR_PRODUCT_LANDING) {
                AppCache.setRequestedRoute(null)
            }
            // The redirection marker is dropped from the intent once the link has been handled.
            intent.removeExtra("has_redirection")
            return
        }
        // The URI branch only matches on the path, so a link with path /etb-pil triggers PIL
        // navigation whatever its scheme.
        if (intent.data != null && intent.data?.host != "") {
            when (intent.data?.path) {
                "/etb-pil" -> createNavigationFromDeepLink()
            }

            if (AppCache.getRequestedRoute() === Router.APPLY_FOR_PRODUCT_LANDING) {
                AppCache.setRequestedRoute(null)
            }
            intent.removeExtra("has_redirection")
            return
        }
        // PIL deep link from a self-service push
        if (intent.extras != null) {
            /*  push mode and Action Type */
            if (intent.extras?.getString("SELF_SERVICE") == "PUSH") {
                // PIL navigation starts only when SELF_SERVICE is PUSH and ACTION names the ETB
                // CASA PIL entry. Both extras must match.
                if ((intent.extras?.getString("ACTION") ?: null) == "SELF_SERVICE_ETB_CASA_PIL_ENTRY") {
                    createNavigationFromDeepLink()
                }
            }
        }
    }

    /**
     * This runs once per successful fetch, so both product lists are already set when the pages
     * are built.
     */
    private fun initViews() {
        handleDeepLink()

        val toolbar: CenteredTitleToolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, R.menu.menu_apply_for_our_products)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.fab_header_text_color))
        enableBackNavigation()
        // getBoolean never returns null on an existing bundle, so the result is the extra's value,
        // or false when the intent has no extras or the key is absent. A flag already set by
        // handleDeepLink stays true.
        isPilApprovalRetry = isPilApprovalRetry ||
            if (intent?.extras?.getBoolean("pil_approval_retry", false) != null)
                intent?.extras?.getBoolean("pil_approval_retry", false)
                ?: false else false

        productsviewpager = findViewById(R.id.productsviewpager)
        productsAdapter = HomeViewPagerAdapter(getSupportFragmentManager(), this.lifecycle)

        // Conventional theme gives page 0 conventional and page 1 Islamic. Islamic theme gives
        // only the Islamic page at index 0. The radio indices 0 and 1 below assume the two-page
        // order.
        if (!CommonUtils.isIslamicTheme()) {
        applyProductFabFragment =
            ApplyProductFabFragment.applyProductFabFragmentInstance(conventionalProduct)
        applyProductFabFragment?.let {
            productsAdapter.addFrag(
                it,
                getString(R.string.conventional)
            )
        }
        }

        applyProductFabIslamicFragment =
            ApplyProductFabIslamicFragment.applyProductFabIslamicFragmentInstance(
                islamicProduct
            )

        applyProductFabIslamicFragment?.let {
            productsAdapter.addFrag(
                it,
                getString(R.string.islamic)
            )
        }


        productsviewpager.adapter = productsAdapter
        // A limit of 2 keeps both product pages created while the other is shown.
        productsviewpager.offscreenPageLimit = 2
        // This callback and the group listener below keep the switch and the pager in step. A
        // swipe to page 1 checks rbtnIslamic, and checking rbtnConventional moves the pager to
        // page 0.
        productsviewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        conventionalOrIslamicRadioGroup.findViewById<AppCompatRadioButton>(R.id.rbtnConventional).isChecked =
                            true
                    }
                    1 -> {
                        conventionalOrIslamicRadioGroup.findViewById<AppCompatRadioButton>(R.id.rbtnIslamic).isChecked =
                            true
                    }
                }
            }
        })

        conventionalOrIslamicRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbtnConventional -> productsviewpager.currentItem = 0
                R.id.rbtnIslamic -> productsviewpager.currentItem = 1
            }
        }
        // Both branches log the same analytics click. Only the Islamic product deep links also
        // force the Islamic tab.
        val deepLinkUrl = intent?.extras?.get("notificationURL")
        if ("fabmb://applyforislamicproduct_auth" != deepLinkUrl && "fabmb://applyforislamicproduct" != deepLinkUrl) {
            // Appsflyer
            if (intent.getStringExtra("appsflyer_dynamic_link") != null && AppsFlyerEventUtils.getDeeplinkEvent(
                    intent.getStringExtra(
                        "appsflyer_dynamic_link"
                    )!!
                ).length > 0
            ) {
                PbLogger.d(
                    "AppsFlyer Event",
                    AppsFlyerEventUtils.getDeeplinkEvent(intent.getStringExtra("appsflyer_dynamic_link")!!)
                )
                AppsFlyerAnalyticsTracker.logClickEvent(
                    this, AppsFlyerEventUtils.getDeeplinkEvent(
                        intent.getStringExtra(
                            "appsflyer_dynamic_link"
                        )!!
                    )
                )
            }
        } else {
            // Appsflyer
            if (intent.getStringExtra("appsflyer_dynamic_link") != null && AppsFlyerEventUtils.getDeeplinkEvent(
                    intent.getStringExtra(
                        "appsflyer_dynamic_link"
                    )!!
                ).length > 0
            ) {
                PbLogger.d(
                    "AppsFlyer Event",
                    AppsFlyerEventUtils.getDeeplinkEvent(intent.getStringExtra("appsflyer_dynamic_link")!!)
                )
                AppsFlyerAnalyticsTracker.logClickEvent(
                    this,
                    AppsFlyerEventUtils.getDeeplinkEvent(intent.getStringExtra("appsflyer_dynamic_link")!!)
                )
            }

            intent.replaceExtras(Bundle())
            // The group listener is already registered, so checking rbtnIslamic also sets the
            // pager's current item to 1 before it is reset to 0 on the next line.
            conventionalOrIslamicRadioGroup.findViewById<AppCompatRadioButton>(R.id.rbtnIslamic).isChecked =
                true
            productsviewpager.currentItem = 0
            if (!CommonUtils.isIslamicTheme()){
                // Outside the Islamic theme the move to the Islamic page is posted to the main
                // thread and runs 200 ms later. In the Islamic theme, page 0 is already the
                // Islamic page.
                Handler(Looper.getMainLooper()).postDelayed(
                    { productsviewpager.currentItem = 1 },
                    200
                )
            }
        }

        // A PIL approval retry also opens the Islamic tab, directly rather than delayed.
        if (isPilApprovalRetry) {
            intent.replaceExtras(Bundle())
            conventionalOrIslamicRadioGroup.findViewById<AppCompatRadioButton>(R.id.rbtnIslamic).isChecked =
                true
            if (!CommonUtils.isIslamicTheme()){
                productsviewpager.currentItem = 1
            }

        }
    }

    fun getApplyProductFabFragment(): ApplyProductFabFragment? {
        return applyProductFabFragment
    }

    fun setApplyProductFabFragment(applyProductFabFragment: ApplyProductFabFragment?) {
        this.applyProductFabFragment = applyProductFabFragment
    }

    fun getApplyProductFabIslamicFragment(): ApplyProductFabIslamicFragment? {
        return applyProductFabIslamicFragment
    }

    fun setApplyProductFabIslamicFragment(applyProductFabIslamicFragment: ApplyProductFabIslamicFragment?) {
        this.applyProductFabIslamicFragment = applyProductFabIslamicFragment
    }

    fun getConventionalProduct(): List<StaticData?>? {
        return conventionalProduct
    }

    fun setConventionalProduct(conventionalProduct: List<StaticData?>?) {
        this.conventionalProduct = conventionalProduct
    }

    fun getIslamicProduct(): List<StaticData?>? {
        return islamicProduct
    }

    fun setIslamicProduct(islamicProduct: List<StaticData?>?) {
        this.islamicProduct = islamicProduct
    }

    fun isPilApprovalRetry(): Boolean {
        return isPilApprovalRetry
    }

    fun setPilApprovalRetry(pilApprovalRetry: Boolean) {
        isPilApprovalRetry = pilApprovalRetry
    }

    //Handle deeplink
    fun createNavigationFromDeepLink() {
        if (FABApplication.isUserLoggedIn()) {
             isPilApprovalRetry = true
         } else {
            navigateToLoginScreen()
        }
    }
    /**
     * Falls back to NTB_CONV's name when there are no extras or no onBoardingType string, so
     * callers always get a non-null value.
     */
    fun getOnBoardingType(): String? {
        var onboardingType = OnboardingType.NTB_CONV.name
        if (intent != null && intent.extras != null && intent.extras?.getString("onBoardingType") != null) {
            onboardingType = intent.extras?.getString("onBoardingType")!!
        }
        return onboardingType
    }

    /**
     * Returns the isNfcCasa extra, or false when the intent has no extras, because getBoolean
     * defaults missing keys to false.
     */
    fun isNfcCASA(): Boolean {
        return if (intent.extras?.getBoolean("isNfcCasa") != null)
            intent.extras?.getBoolean("isNfcCasa")!!
        else
            false
    }

    /**
     * Navigates to login screen
     */
    private fun navigateToLoginScreen() {
        // The splash route receives the redirection flag and the PIL initiate link, so the link
        // travels with the user into the login flow. This activity then finishes.
        val bundle = Bundle()
        bundle.putBoolean("has_redirection", true)
        bundle.putString("notificationURL", "fabmb://etb-pil-initiate")
        Router.SPLASH.navigateToActivity(this, true, bundle)
        finish()
    }

    /**
     * The measuring is posted so that it runs after layout, when view.width is known. The child is
     * measured at exactly that width with unbounded height to get its natural height. For example,
     * a child 1080 wide whose content needs 1500 makes the pager's layout height 1500. The params
     * are reassigned only when the height differs, which avoids a needless relayout.
     */
    private fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
        view.post {
            val wMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wMeasureSpec, hMeasureSpec)
            if (pager.layoutParams.height != view.measuredHeight) {
                pager.layoutParams = (pager.layoutParams)
                    .also { lp -> lp.height = view.measuredHeight }
            }
        }
    }

    /**
     * Only start and end affect the UI here. They show and hide the progress dialog, while message
     * and percentage updates change nothing.
     */
    override fun onStartProgressWithMessage(message: String) {

    }

    override fun onStartProgress() {
        showProgresDialog()
    }


    override fun onUpdateProgress(percentage: Int) {

    }

    override fun onEndProgress() {
        hideProgressDialog()
    }

    /**
     * The sheet cannot be cancelled or dragged, so its single confirm button is the only way out.
     * That button dismisses the sheet and goes home with the back stack cleared.
     */
    fun restrictedCountryDialog() {
        val messages = ArrayList<String>()
        messages.add(getString(R.string.body_fab_message))
        val genericBottomSheetRequiredDetails = BottomSheetParams()
        genericBottomSheetRequiredDetails.icon = R.drawable.ic_warning
        genericBottomSheetRequiredDetails.setDraggable(false)
        genericBottomSheetRequiredDetails.setTitle(getString(R.string.would_you_like_to_visit_another_country))
        genericBottomSheetRequiredDetails.setBodies(messages)
        genericBottomSheetRequiredDetails.primaryButtonText = resources.getString(
            R.string.confirm
        )
        genericBottomSheetRequiredDetails.isAutoLinkEnable = false
        genericBottomSheetRequiredDetails.topIconShown = true
        genericBottomSheetRequiredDetails.isSpannable = false
        val fragment = GenericBottomSheetDetails.getInstance(genericBottomSheetRequiredDetails)
        fragment.setPrimaryButtonListener { v ->
            (fragment as BottomSheetDialogFragment).dismiss()
            Router.HOME.navigateWithCleaningBackStack(this)
        }
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, "GenericBottomSheet")
    }


    /**
     * Behaves like restrictedCountryDialog, but uses the caller's title and message as the only
     * body line.
     */
    fun showGenericBottomSheetDialog(title: String, message: String) {
        val messages = ArrayList<String?>()
        messages.add(message)
        val genericBottomSheetRequiredDetails = BottomSheetParams()
        genericBottomSheetRequiredDetails.icon = R.drawable.ic_warning
        genericBottomSheetRequiredDetails.setDraggable(false)
        genericBottomSheetRequiredDetails.setTitle(title)
        genericBottomSheetRequiredDetails.setBodies(messages as List<String?>)
        genericBottomSheetRequiredDetails.primaryButtonText = resources.getString(
            R.string.confirm
        )
        genericBottomSheetRequiredDetails.isAutoLinkEnable = false
        genericBottomSheetRequiredDetails.topIconShown = true
        genericBottomSheetRequiredDetails.isSpannable = false
        val fragment = GenericBottomSheetDetails.getInstance(genericBottomSheetRequiredDetails)
        fragment.setPrimaryButtonListener { v ->
            (fragment as BottomSheetDialogFragment).dismiss()
            Router.HOME.navigateWithCleaningBackStack(this)
        }
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, "GenericBottomSheet")
    }

    /**
     * show() commits its fragment transaction asynchronously, so the primary action assigned right
     * after it is in place before the dialog can receive a tap. Only the primary action is
     * assigned, and the dialog is returned so callers can dismiss it.
     */
    fun showAlreadyUserUpliftDialog(
        headerTitle: String, screenTitle: String, screenDescription: String, screenImage: Int,
        primaryButtonTitle: String, secondaryButtonTitle: String,
        primaryButtonAction: () -> Unit = {}, secondaryButtonAction: () -> Unit = {},
    ): DialogFragment {
        val alreadyUserUplift = StaffOnBoardingSaveAndRetrieveFragment.newInstance(
            headerTitle,
            screenTitle,
            screenDescription,
            screenImage,
            primaryButtonTitle,
            secondaryButtonTitle
        )
        alreadyUserUplift.show(supportFragmentManager, "ApplyProdcutFabFragment")
        alreadyUserUplift.primaryButtonAction = primaryButtonAction

        return alreadyUserUplift
    }

    /**
     * Uses the same dialog class and tag as showAlreadyUserUpliftDialog, but wires both button
     * actions.
     */
    fun showSaveAndRetrieveUpliftDialog(
        headerTitle: String, screenTitle: String, screenDescription: String,
        screenImage: Int, primaryButtonTitle: String, secondaryButtonTitle: String,
        primaryButtonAction: () -> Unit = {}, secondaryButtonAction: () -> Unit = {},
    ): DialogFragment {
        val dismissAbleUpliftDialog = StaffOnBoardingSaveAndRetrieveFragment.newInstance(
            headerTitle,
            screenTitle,
            screenDescription,
            screenImage,
            primaryButtonTitle,
            secondaryButtonTitle
        )
        dismissAbleUpliftDialog.show(supportFragmentManager, "ApplyProdcutFabFragment")
        dismissAbleUpliftDialog.primaryButtonAction = primaryButtonAction
        dismissAbleUpliftDialog.secondaryButtonAction = secondaryButtonAction
        return dismissAbleUpliftDialog
    }

    /**
     * All display options are forwarded to SsExceptionInAppDialogFragment. The three callbacks
     * default to no-ops and crossImageResId defaults to 0. The fragment is returned for later
     * dismissal.
     */
    fun showExceptionScreenInAppPopUp(
        headingText: String?, contentText: String?,
        centerImageResId: Int?, crossImageResId: Int? = 0,
        primaryButtonText: String?, secondaryButtonText: String?,
        isCancelable: Boolean, isCloseIconVisible: Boolean,
        shouldCloseOnPrimaryAction: Boolean, shouldCloseOnSecondaryAction: Boolean,
        headerSize: Float?, headerColor: Int?, descSize: Float?, descColor: Int?,
        primaryButtonAction: () -> Unit = {}, secondaryButtonAction: () -> Unit = {},
        closeButtonAction: () -> Unit = {}
    ): DialogFragment {
        val exceptionInAppDialogFragment = SsExceptionInAppDialogFragment.newInstance(
            headingText, contentText,
            centerImageResId, crossImageResId,
            primaryButtonText, secondaryButtonText,
            isCancelable, isCloseIconVisible,
            shouldCloseOnPrimaryAction, shouldCloseOnSecondaryAction,
            headerSize, headerColor, descSize, descColor,
        )
        exceptionInAppDialogFragment.show(
            supportFragmentManager,
            "OnBoarding-Choice-In-App-Popup"
        )
        exceptionInAppDialogFragment.primaryButtonAction = primaryButtonAction
        exceptionInAppDialogFragment.secondaryButtonAction = secondaryButtonAction
        exceptionInAppDialogFragment.closeButtonAction = closeButtonAction
        return exceptionInAppDialogFragment
    }

    /**
     * Delegates to ServerApiDialogs with this activity as the host. positiveButtonHandler may be
     * null.
     */
    fun showUpdateDocumentDialog(
        errorMsg: String,
        title: String,
        buttonText: String,
        icon: Int?,
        positiveButtonHandler: View.OnClickListener?
    ) {
        ServerApiDialogs.showUpdateDocumentDialog(
            this,
            errorMsg, title, buttonText,
            icon, positiveButtonHandler
        )
    }

    override fun onBackPressed() {
        // The first child of the nav host's fragment manager is taken as the visible destination.
        // If it implements NavBackClickListener, it is notified first. Its onNavBackPress result
        // then decides the outcome: true consumes the back press, and false lets the default
        // handling run.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let { fragment ->
            val childFragment = fragment.childFragmentManager.fragments[0]
            if (childFragment is NavBackClickListener) {
                childFragment.onNavBackPressed()
                if ((childFragment as NavBackClickListener).onNavBackPress()) return
            }
        }
        super.onBackPressed()
    }
}
