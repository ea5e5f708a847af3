/*
 * Base of every screen of the app. It drives the screen's toolbar (title, navigation icon, menu,
 * back and close icons), publishes the toolbar's menu clicks on menuToolbarPublisher, shows and
 * hides the progress dialog and the error alert, pushes fragments into the screen's content, holds
 * the screen's Rx subscriptions until it is destroyed, and offers the hooks screens override
 * (isUplift, getHomeIntent, the analytics names, logoutListener...). It also holds the presenter
 * and interactor VipConfigurator gives it, applies the stored app language (updateLocale),
 * subscribes to the app bus's RxBusInterface events and shows dialogs over the screen.
 */
package com.bridenix.personalbanking.common.builders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.AnyRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.listener.RxBusInterface
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.views.INavigationUpClickListener
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon
import com.bridenix.personalbanking.common.widgets.FabProgressDialog
import com.bridenix.personalbanking.common.widgets.InAppPopUpDialogFragment
import com.bridenix.personalbanking.customeronboarding.model.CampaignContentResponse
import com.bridenix.personalbanking.models.AppState
import com.bridenix.personalbanking.models.ErrorDialogModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.selfservice.appsflyerdeeplinkdyanamicofferinappdialog.AppsflyerDeeplinkDynamicOfferInAppDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale

abstract class AbstractActivity : AppCompatActivity() {

    private var toolbarView: Toolbar? = null
    private var progressDialog: FabProgressDialog? = null
    private val disposables = CompositeDisposable()
    private var closeIconVisible = true
    /** Menu items a screen showed or hid, applied again to each menu setupToolbar inflates. */
    private val menuItemVisibility = HashMap<Int, Boolean>()

    /** The screen's presenter and interactor, set by VipConfigurator.configure. */
    @get:JvmName("presenterInstance")
    var presenter: AbstractPresenter? = null

    @get:JvmName("interactorInstance")
    var interactor: AbstractInteractor? = null

    /** Every click on an item of the toolbar's menu. */
    @get:JvmName("menuToolbarPublisher")
    val menuToolbarPublisher: PublishSubject<MenuItem> = PublishSubject.create()

    /** menuToolbarPublisher, under the name other screens call it by (as the Observable they subscribe to with E). */
    fun getMenuToolbarPublisher(): ia.k_2<MenuItem> = ia.k_2.from(menuToolbarPublisher)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FABSharedPref.init(applicationContext)
        if (isUplift()) {
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
        }
    }

    override fun onResume() {
        super.onResume()
        getAnalyticViewEvent()?.let { PbLogger.d("Analytics", it + " " + getAnalyticViewParamValue()) }
    }

    override fun onBackPressed() {
        getAnalyticBackPressEvent()?.let { PbLogger.d("Analytics", it) }
        super.onBackPressed()
    }

    override fun onDestroy() {
        hideProgressDialog()
        disposables.clear()
        super.onDestroy()
    }

    /** Screens of the newer design answer true: they get dark status-bar icons on a light bar. */
    open fun isUplift(): Boolean = false

    /** The screen backToHome opens; null means the dashboard. */
    open fun getHomeIntent(): Intent? = null

    open fun getAnalyticViewEvent(): String? = null

    open fun getAnalyticViewParamValue(): String? = null

    open fun getAnalyticBackPressEvent(): String? = null

    open fun stopBackNavigationOnCallSignError(): Boolean = false

    open fun getNFCIntent(): Intent? = null

    /** What follows a logout: by default the app starts again at its splash screen. */
    open fun logoutListener() {
        Router.SPLASH.navigateWithCleaningBackStack(this)
    }

    fun logoutUser() {
        AppCache.clear()
        logoutListener()
    }

    /**
     * Takes the screen's toolbar. iconOrMenu is either a menu resource, inflated into the toolbar,
     * or a drawable shown as its navigation icon, the toolbar then getting the close icon (which
     * hideCloseIcon hides; 0 or -1 sets no icon); title becomes its title.
     */
    @JvmOverloads
    fun setupToolbar(toolbar: Toolbar, @AnyRes iconOrMenu: Int = 0, title: String? = null) {
        toolbarView = toolbar
        val isMenu = iconOrMenu > 0 && resources.getResourceTypeName(iconOrMenu) == "menu"
        if (iconOrMenu > 0 && !isMenu) {
            toolbar.setNavigationIcon(iconOrMenu)
        }
        toolbar.menu.clear()
        toolbar.inflateMenu(if (isMenu) iconOrMenu else R.menu.ic_close)
        toolbar.menu.findItem(R.id.action_close)?.isVisible = closeIconVisible
        menuItemVisibility.forEach { (id, visible) -> toolbar.menu.findItem(id)?.isVisible = visible }
        toolbar.setOnMenuItemClickListener { item ->
            menuToolbarPublisher.onNext(item)
            true
        }
        title?.let { toolbar.title = it }
    }

    fun setToolBarTitle(title: String?) {
        toolbarView?.title = title
    }

    /** The toolbar's navigation icon (a back arrow when it has none) goes back. */
    fun enableBackNavigation() {
        val toolbar = toolbarView ?: return
        if (toolbar.navigationIcon == null) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /** The toolbar's navigation icon goes back through the screen's own handler. */
    fun enableBackNavigation(listener: INavigationUpClickListener) {
        toolbarView?.setNavigationOnClickListener(NavigationUpClickHandler(listener, this))
    }

    fun hideBackNavigation() {
        toolbarView?.navigationIcon = null
    }

    fun showCloseIcon() {
        setCloseIconVisible(true)
    }

    fun hideCloseIcon() {
        setCloseIconVisible(false)
    }

    private fun setCloseIconVisible(visible: Boolean) {
        closeIconVisible = visible
        toolbarView?.menu?.findItem(R.id.action_close)?.isVisible = visible
    }

    fun showProgresDialog() {
        if (isFinishing) return
        val dialog = progressDialog ?: FabProgressDialog(this).also { progressDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Shows the fragment in the screen's content; a fragment already there goes on the back stack. */
    fun pushFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment, fragment.javaClass.name)
        if (supportFragmentManager.findFragmentById(R.id.content) != null) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    /**
     * Shows the fragment in the screen's content, putting it on the back stack only when
     * addToBackStack is true (the screen's tabs and root fragments choose for themselves).
     */
    fun pushFragment(addToBackStack: Boolean, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    /**
     * Shows the error's message in the app's alert. errorDialogModel may give the title and the
     * button texts; positiveListener runs on the positive button, negativeListener on the negative
     * one, which shows when the model names it or a listener is given.
     */
    @JvmOverloads
    fun showError(
        errorInfo: ErrorInfo?,
        errorDialogModel: ErrorDialogModel? = null,
        positiveListener: View.OnClickListener? = null,
        negativeListener: View.OnClickListener? = null
    ) {
        if (isFinishing) return
        hideProgressDialog()
        val message = errorInfo?.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.generic_error_message)
        val alert = CustomAlertDialogWithIcon()
            .setIconResource(R.drawable.ic_alert)
            .setIconBackgroundColor(R.color.alert_icon_background)
            .setTitle(errorDialogModel?.title ?: getString(R.string.error_title))
            .setMessage(message)
            .setPositiveButtonListener(errorDialogModel?.positiveButtonText ?: getString(R.string.ok), positiveListener)
        if (errorDialogModel?.negativeButtonText != null || negativeListener != null) {
            alert.setNegativeButtonListener(errorDialogModel?.negativeButtonText ?: getString(R.string.cancel), negativeListener)
        }
        alert.show(this)
    }

    /**
     * For an error that is the back end down for maintenance (HTTP 503) or no answer at all (no
     * connection), shows that alert, positiveListener on its button, and answers true; false for
     * any other error.
     */
    fun getSystemMaintenaceOrInternetErrDialog(errorInfo: ErrorInfo?, positiveListener: View.OnClickListener?): Boolean {
        val (title, message) = when {
            errorInfo == null -> return false
            errorInfo.code == "503" -> R.string.system_maintenance_title to R.string.system_maintenance_message
            errorInfo.code == null -> R.string.no_internet_title to R.string.no_internet_message
            else -> return false
        }
        showError(ErrorInfo(message = getString(message)), ErrorDialogModel(title = getString(title)), positiveListener)
        return true
    }

    fun setDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    /** Closes the given screen and returns to the home screen, clearing what is above it. */
    open fun backToHome(activity: Activity) {
        val intent = getHomeIntent() ?: Router.HOME.getIntent(activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractPresenter> getPresenter(): T = presenter as T

    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractInteractor> getInteractor(): T = interactor as T

    /** The language the user chose for the app ("en" when none is stored). */
    fun getmAppLanguage(): String {
        FABSharedPref.init(applicationContext)
        return FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en")
    }

    /**
     * Applies the stored app language to the context's resources and the JVM default locale
     * (region AE for Arabic, EN otherwise); screens call it before their views are made.
     */
    fun updateLocale(context: Context) {
        val language = getmAppLanguage()
        val locale = Locale(language, if (language.startsWith("ar", true)) "AE" else "EN")
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /** Hands each RxBusInterface event sent on the app's bus to handler while the screen lives. */
    fun registerForRxBus(handler: (RxBusInterface) -> Unit) {
        setDisposable(
            (application as FABApplication).bus().toObservable()
                .ofType(RxBusInterface::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handler(it) }
        )
    }

    /**
     * Whether a Flutter journey this screen started still runs, so its session timer is wanted;
     * cleared when the bus reports the Flutter SDK's exit (registerBusEventForFlutterSdkExit).
     */
    var isFlutterTimerNeeded = false

    fun registerBusEventForFlutterSdkExit() {
        setDisposable(
            (application as FABApplication).bus().toObservable()
                .filter { it == Event.RESUME_TIMER_ON_FLUTTER_SDK_EXIT }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isFlutterTimerNeeded = false }
        )
    }

    /**
     * Shows the in-app popup of the campaign's first offer; its buttons hand their links to
     * primaryActionClick and secondaryActionClick, and its closing runs onDismissListener.
     */
    fun showAppsflyerDynamicOfferInAppPopUp(
        campaignContentResponse: CampaignContentResponse,
        primaryActionClick: (String?) -> Unit,
        secondaryActionClick: (String?) -> Unit,
        onDismissListener: () -> Unit
    ): AppsflyerDeeplinkDynamicOfferInAppDialogFragment {
        val popUp = AppsflyerDeeplinkDynamicOfferInAppDialogFragment.getInstance(campaignContentResponse.offers[0])
        popUp.primaryActionClick = primaryActionClick
        popUp.secondaryActionClick = secondaryActionClick
        popUp.onDismissListener = onDismissListener
        popUp.show(supportFragmentManager, "DynamicOfferInAppPopUp")
        return popUp
    }

    /** Shows the dialog (a bottom sheet or full-screen dialog) over this screen. */
    fun pushSelectFullScreenDialog(dialog: DialogFragment) {
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * Sends a registered device (app state ACTIVATED or AUTHENTICATED) to login and any other to
     * registration, clearing the screens behind.
     */
    fun redirectToLoginOrRegistration() {
        val route = if (SessionContext.getAppState() == AppState.PUBLIC) Router.REGISTRATION_CUSTOMER else Router.LOGIN
        route.navigateWithCleaningBackStack(this)
    }

    /** Shows the share item (R.id.shareIcon) of the screen's toolbar menu. */
    fun showShareIcon() {
        toolbarView?.menu?.findItem(R.id.shareIcon)?.isVisible = true
    }

    /** Hides the stepper progress item (R.id.stepperProgress) of the screen's toolbar menu. */
    fun hideStepperProgress() {
        setMenuItemVisible(R.id.stepperProgress, false)
    }

    /**
     * Shows the question (info) item (R.id.menuInfo) of the screen's toolbar menu, adding it
     * (R.menu.menu_question) to a menu that lacks it.
     */
    fun showQuestionIcon() {
        toolbarView?.takeIf { it.menu.findItem(R.id.menuInfo) == null }?.inflateMenu(R.menu.menu_question)
        setMenuItemVisible(R.id.menuInfo, true)
    }

    /** Hides the settings item (R.id.settingsIcon) of the screen's toolbar menu. */
    fun hideSettingsIcon() {
        setMenuItemVisible(R.id.settingsIcon, false)
    }

    private fun setMenuItemVisible(id: Int, visible: Boolean) {
        menuItemVisibility[id] = visible
        toolbarView?.menu?.findItem(id)?.isVisible = visible
    }

    fun hideToolbar() {
        toolbarView?.visibility = View.GONE
    }

    /** Shows the icon as the toolbar's navigation icon, going back when tapped. */
    fun showBackNavigation(@DrawableRes icon: Int) {
        val toolbar = toolbarView ?: return
        toolbar.setNavigationIcon(icon)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /** Paints the toolbar in the colour resource. */
    fun setToolbarColor(@ColorRes color: Int) {
        toolbarView?.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    /** Paints the status bar above the toolbar in the colour resource. */
    fun setActionBarColor(@ColorRes color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * The onboarding choice pop-up over this screen: the picture img, the title message1 and text
     * message2, a primary button (btnText1) and, with showSecondaryButton, a secondary one
     * (btnText2); the close icon shows with isViewVisibleCross. Each button, and the close icon,
     * runs its callback and closes the pop-up; it can be cancelled only when isCancelable.
     * iconImg and startFromExtActivity are for the pop-up shown from outside an activity; over a
     * screen, img is its one picture.
     */
    fun showOnBoardingChoicesInAppPopUp(
        message1: String,
        message2: String,
        @DrawableRes img: Int,
        @DrawableRes iconImg: Int,
        btnText1: String,
        btnText2: String,
        startFromExtActivity: Boolean,
        isViewVisibleCross: Boolean,
        primaryBtnCallback: () -> Unit,
        secondaryBtnCallback: () -> Unit,
        exitCallback: () -> Unit,
        isCancelable: Boolean,
        showSecondaryButton: Boolean
    ): InAppPopUpDialogFragment {
        val popUp = InAppPopUpDialogFragment.newInstance(
            message1, message2, img, null, btnText1, btnText2,
            isCancelable, isViewVisibleCross, true, showSecondaryButton,
            null, null, null, null,
            primaryBtnCallback, secondaryBtnCallback, exitCallback
        )
        popUp.show(supportFragmentManager, "OnBoardingChoicesInAppPopUp")
        return popUp
    }

    /** Applies the stored app language again and makes the activity anew in it. */
    fun recreateWithNextLocale(activity: Activity) {
        updateLocale(activity)
        activity.recreate()
    }
}
