/*
 * Hosts the SDK's authentication screens in one activity. Fragments are swapped into a single
 * container and kept on a back stack. Event-bus subscriptions opened in onStart turn error and
 * progress events into dialogs or fragment callbacks. Navigation, refresh and progress requests
 * that arrive while the lifecycle is below STARTED are parked in pendingNavigation and replayed in
 * onPostResume, because fragment transactions must not be committed after state is saved. Errors
 * pass from onShowError to handleError, and retry or cancel choices go back to the current
 * fragment as an ErrorEventListener.
 */
package com.lannono.sdk.internal

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import com.appdynamics.eumagent.runtime.c_2
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent
import ia.b_2
import la.a_2
import callsign.api.ViewIds
import callsign.api.LayoutIds
import callsign.api.StringIds
import java.util.concurrent.TimeUnit

class AuthenticationActivity : AppCompatActivity(), CallsignException, AuthenticationContract.Host {

    companion object {
        private val TAG: String = AuthenticationActivity::class.java.simpleName
        private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG"
        private const val CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT_TAG"
    }

    /**
     * The shared SDK component; the event bus, metadata and error-dialog provider below are read
     * from it once, when the activity is constructed.
     */
    private val uiContext: SdkComponents = SdkComponents.getInstance()
    // The session is the locator's CallsignError, resolved through the component's dispatcher
    private val errorHandler: com.lannono.sdk.internal.CallsignError = SdkComponents.dispatch(
        arrayOf<Any?>(uiContext), -392157638, 392157652, System.identityHashCode(uiContext)
    ) as com.lannono.sdk.internal.CallsignError
    /**
     * Collects the subscriptions made in onStart and handleIntentExtras; onStop calls e() on it,
     * and onStart adds fresh subscriptions on every start.
     */
    private val disposables = a_2()
    private val eventBus: EventBus = uiContext.orgDisplayName
    private val sessionMetadata: AuthMetadata = uiContext.authMetadata
    /**
     * Built on first use, so no UI helper exists until a message or dialog actually has to be
     * shown.
     */
    private val authUiLazy: Lazy<DialogPresenter> = lazy { SdkComponents.authUi(this) }
    /**
     * Scoped to this activity's ViewModelStore, so it outlives configuration changes; its factory
     * passes in the window security config that onCreate reads to decide on FLAG_SECURE.
     */
    private val viewModel: Lazy<NotificationViewModel> = ViewModelLazy(
        NotificationViewModel::class,
        { this.viewModelStore },
        {
            RecordingViewModelFactory(
                SdkComponents.createValidateRequiredFields(this),
                SdkComponents.createForWindow(window, applicationInfo),
                applicationContext
            )
        },
        { this.defaultViewModelCreationExtras }
    )
    /**
     * Supplies an optional custom dialog per error; when it returns null, handleError falls back
     * to the built-in messages.
     */
    private val sessionState: CustomErrorDialogResolver = uiContext.errorDialogProvider()
    /**
     * Set true in onStart and false in onStop; isEnabled reports it.
     */
    private var isStarted = false
    /**
     * Holds at most one deferred action, so a later deferral overwrites an earlier one: a back
     * navigation queued after a progress event replaces it.
     */
    private var pendingNavigation: PendingAction? = null
    /**
     * While true, the delayed dismissal in updateProgress leaves the progress dialog on screen.
     */
    private var isDialogSuppressed: Boolean = false

    override fun isEnabled(): Boolean = isStarted

    override fun reject() {
        sendRequirementResult(RequirementResultType.REJECT)
    }

    override fun cancel() {
        sendRequirementResult(RequirementResultType.CANCELLED)
    }

    /**
     * Showing is skipped when a fragment tagged PROGRESS_DIALOG_TAG already exists, so repeated
     * show events add only one dialog.
     */
    private fun updateProgress(concrete: ProgressDialogEvent) {
        if (concrete.isShowing) {
            if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null) {
                showProgress()
            }
        } else {
            // The progress dialog is removed after a short delay
            b_2.f().delay(50L, TimeUnit.MILLISECONDS).doOnComplete {
                // Checked when the 50 ms delay elapses, not when it was scheduled, so suppression
                // switched on in the meantime still keeps the dialog.
                if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) != null && !isDialogSuppressed) {
                    dismissProgress()
                }
            }.subscribe()
        }
    }

    /**
     * Events that arrive before STARTED are stored and applied later in onPostResume instead of
     * touching the fragment manager now.
     */
    private fun onProgressDialogEvent(event: ProgressDialogEvent) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            updateProgress(event)
        } else {
            pendingNavigation = event
        }
    }

    /**
     * Takes the last entry of the manager's fragment list; returns null when no fragment is
     * attached.
     */
    override fun getFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        return if (fragments.isNotEmpty()) fragments[fragments.lastIndex] else null
    }

    /**
     * Every replacement is pushed on the back stack, so popBackStackImmediate in navigateBack
     * restores the previous screen. The shared tag lets onShowError and the retry/cancel callbacks
     * find the newest screen.
     */
    override fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(ViewIds.fragmentContainer, fragment, CURRENT_FRAGMENT_TAG)
            .commit()
    }

    override fun setEnabled(suppressed: Boolean?) {
        isDialogSuppressed = suppressed!!
    }

    /**
     * When deferred, onPostResume calls navigateBack again, so the pop happens once the activity
     * is started.
     */
    fun navigateBack() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            pendingNavigation = PendingBackNavigation()
        }
    }

    /**
     * Does nothing unless the current fragment is a RefreshableFragment and skip is false.
     */
    // The SDK's refresh of the screen (CallsignError.dismissFragment).
    override fun refresh() = refreshCurrentFragment(false)

    fun refreshCurrentFragment(skip: Boolean) {
        if (getFragment() is RefreshableFragment && !skip) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                (getFragment() as RefreshableFragment).refresh()
            } else {
                pendingNavigation = PendingRefresh()
            }
        }
    }

    /**
     * The result is dropped when the session listener does not implement
     * RequirementResultListener.
     */
    private fun sendRequirementResult(type: RequirementResultType) {
        val listener = errorHandler.listener
        if (listener is RequirementResultListener) {
            listener.onRequirementResult(type)
        }
    }

    /**
     * Copies the consumed flag, so an event already handled elsewhere is not shown again by
     * handleError.
     */
    private fun toErrorEvent(details: com.lannono.sdk.internal.ErrorEvent): ErrorEvent {
        return ErrorEvent.createErrorEvent(details.error, details.developerMessage).apply {
            isConsumed = details.isConsumed
        }
    }

    /**
     * Needs both no existing dialog and at least STARTED; otherwise nothing is shown, and queuing
     * is left to onProgressDialogEvent.
     */
    private fun showProgress() {
        if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Uses the session's progress dialog when it supplies one, otherwise a default
                // ProgressDialogFragment.
                supportFragmentManager.beginTransaction()
                    .add(errorHandler.currentDialogFragment() ?: ProgressDialogFragment(), PROGRESS_DIALOG_TAG)
                    .commit()
            }
        }
    }

    /**
     * Removes the dialog only while started; below STARTED it stays attached.
     */
    private fun dismissProgress() {
        val progressDialog: Fragment? = supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
        if (progressDialog != null) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                supportFragmentManager.beginTransaction()
                    .remove(progressDialog)
                    .commit()
                return
            }
        }
        uiContext.authMetadata
    }

    /**
     * handleExtras may return nothing; a returned subscription is kept with the others collected
     * in disposables.
     */
    private fun handleIntentExtras() {
        val event = viewModel.value.processNotificationBundle(intent.extras)
        event?.let { disposables.c(event) }
    }

    /**
     * "connectivity" is the Context.CONNECTIVITY_SERVICE name; a null active network counts as
     * disconnected.
     */
    private fun isNetworkConnected(): Boolean {
        val activeNetworkInfo = (viewModel.value.requiredFieldsValidator.context.getSystemService("connectivity") as ConnectivityManager)
            .activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        c_2.a(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The two interfaces are checked independently, so a listener that implements both gets both
     * callbacks; super.onBackPressed is not called, so back alone never finishes the activity.
     */
    override fun onBackPressed() {
        val eventListener = errorHandler.listener
        if (eventListener is RequirementResultListener) {
            eventListener.onBackPressed()
        }
        if (eventListener is BackPressHandler) {
            eventListener.handleBackPress()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        c_2.f(this, newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        c_2.g(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is set only when screen capture is disallowed and a secure screen is
        // required, before any content is inflated.
        val configuration = viewModel.value.recorder
        if (!configuration.touchEnabled && configuration.releaseBuild) {
            configuration.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setContentView(LayoutIds.activityAuthentication)

        // setHideOverlayWindows exists from API 31 and needs the HIDE_OVERLAY_WINDOWS permission,
        // hence both checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission("android.permission.HIDE_OVERLAY_WINDOWS") == PackageManager.PERMISSION_GRANTED) {
                window.setHideOverlayWindows(true)
            }
        }

        // Observed with the activity as lifecycle owner; any emission finishes the activity.
        viewModel.value.resultLiveData
            .observe(this) { finish() }
    }

    override fun onDestroy() {
        c_2.h(this)
        super.onDestroy()
    }

    /**
     * setIntent makes intent return the new one, so handleIntentExtras here and in later onStart
     * calls reads the newest extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntentExtras()
    }

    override fun onPause() {
        c_2.j(this)
        super.onPause()
    }

    /**
     * Runs after fragments have resumed, so the deferred transaction can be committed here; the
     * single parked action is replayed and the slot cleared.
     */
    override fun onPostResume() {
        super.onPostResume()
        val suspended = pendingNavigation

        if (suspended is ProgressDialogEvent) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                updateProgress(suspended)
            } else {
                pendingNavigation = suspended
            }
        } else if (suspended is PendingRefresh) {
            (getFragment() as RefreshableFragment).refresh()
        } else if (suspended is PendingBackNavigation) {
            navigateBack()
        }
        pendingNavigation = null
    }

    override fun onRestart() {
        c_2.l(this)
        super.onRestart()
    }

    override fun onResume() {
        c_2.m(this)
        super.onResume()
    }

    /**
     * Subscriptions are rebuilt on every start because onStop calls e() on disposables; error
     * events are observed on the UI scheduler.
     */
    override fun onStart() {
        c_2.o(this)
        super.onStart()
        isStarted = true

        val showErrorDisposable = eventBus.observe(com.lannono.sdk.internal.ErrorEvent::class.java)
            .y(SdkComponents.createRequirementSetup().id)
            .E { onShowError(toErrorEvent(it)) }
        disposables.c(showErrorDisposable)

        // Only progress events accepted by the view model's shouldHandle reach
        // onProgressDialogEvent.
        val closeViewDisposable = eventBus.observe(ProgressDialogEvent::class.java)
            .k(viewModel.value::hasChanged)
            .E(this::onProgressDialogEvent)
        disposables.c(closeViewDisposable)

        // The session is attached after the subscriptions exist; onStop clears its host again.
        errorHandler.attachScreen(this)
        handleIntentExtras()
    }

    override fun onStop() {
        c_2.r(this)
        super.onStop()
        isStarted = false
        errorHandler.host = null
        disposables.e()
    }

    /**
     * Takes one of three paths. If errors may be shown and the tagged fragment listens, the
     * fragment is told and handleError usually runs. An ExternalAuthFragment with error display
     * off just marks the event consumed. Otherwise a ProcessingFragment gets a plain dialog that
     * closes the flow and reposts the event.
     */
    private fun onShowError(event: ErrorEvent) {
        val fragment = supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG)
        if (NotificationViewModel.isRegularHandler(errorHandler.listener) && fragment is ErrorEventListener) {
            fragment.onErrorEvent(event)
            if (fragment is ExternalAuthFragment) {
                if (fragment.isShowErrorEnabled) {
                    handleError(event)
                    return
                }
                event.isConsumed = true
                // Marks the event consumed and resets the bus's lastEvent, as handleError does for
                // the errors it consumes.
                eventBus.lastEvent = EventBus.NO_EVENT
                return
            }
            handleError(event)
            return
        }
        if (fragment is ProcessingFragment) {
            // NETWORK_ERROR with a connection shows networkError, without one noNetworkError; any
            // other error shows genericError.
            val message = if (event.error == CallsignError.NETWORK_ERROR) {
                if (isNetworkConnected()) StringIds.networkError else StringIds.noNetworkError
            } else {
                StringIds.genericError
            }
            // On dismissal the screen is popped, the activity finishes and the event is posted
            // again on the bus.
            authUiLazy.value.show(null, getString(message), false) {
                navigateBack()
                finish()
                eventBus.post(event)
            }
        }
    }

    /**
     * Acts only on errors that the internal ErrorEvent.isHandledInternally accepts and that are not yet
     * consumed.
     */
    private fun handleError(event: ErrorEvent) {
        val model = viewModel.value
        // A custom dialog from the provider takes precedence over every built-in message below.
        val showError: (CallsignError) -> Unit = { error ->
            val customDialog = sessionState.findDialogFragment(error)
            if (customDialog != null) {
                showErrorDialog(event, customDialog)
            } else {
                when (error) {
                    CallsignError.PATTERN_INVALID -> {
                        authUiLazy.value.showMessage(getString(StringIds.patternInvalid))
                    }
                    CallsignError.PATTERN_MISMATCH -> {
                        authUiLazy.value.showMessage(getString(StringIds.patternMismatch))
                    }
                    CallsignError.PIN_CONSECUTIVE_DIGITS -> {
                        authUiLazy.value.showTitled(getString(StringIds.weakPinTitle), getString(StringIds.pinConsecutiveDigits))
                    }
                    CallsignError.PIN_IDENTICAL_DIGITS -> {
                        authUiLazy.value.showTitled(getString(StringIds.weakPinTitle), getString(StringIds.pinIdenticalDigits))
                    }
                    CallsignError.PIN_NON_MATCHING -> {
                        authUiLazy.value.showRetryMessage(getString(StringIds.pinNonMatching)) {
                            // The fragment is looked up when retry is pressed, not when the
                            // message was created, so it reaches whatever screen is current then.
                            onRetry(event, supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG) as ErrorEventListener)
                        }
                    }
                    CallsignError.NETWORK_ERROR -> {
                        onNetworkError(event)
                    }
                    CallsignError.PIN_INVALID -> {
                        authUiLazy.value.showMessage(getString(StringIds.pinInvalid))
                    }
                    CallsignError.SECURITY_CODE_INVALID -> {
                        authUiLazy.value.showMessage(getString(StringIds.securityCodeInvalid))
                    }
                    else -> {
                        authUiLazy.value.showMessage(getString(StringIds.genericError))
                    }
                }
            }
        }
        if (com.lannono.sdk.internal.ErrorEvent.isHandledInternally(event.error) && !event.isConsumed) {
            // Network errors stay unconsumed so they can be retried
            if (event.error != CallsignError.NETWORK_ERROR) {
                // Marked consumed before anything is shown, so a repeat delivery of the same event
                // skips the check above.
                event.isConsumed = true
                model.behaviorUi.orgDisplayName.lastEvent = EventBus.NO_EVENT
            }
            showError(event.error)
        }
    }

    /**
     * A custom dialog with showsDialog set is shown as a dialog whose cancel and retry go to the
     * current fragment. Otherwise it replaces the current screen as a fragment.
     */
    private fun showErrorDialog(event: ErrorEvent, dialog: CustomErrorDialogFragment) {
        event.isConsumed = true
        eventBus.lastEvent = EventBus.NO_EVENT
        if (dialog.showsDialog) {
            dialog.onErrorEvent(
                event,
                { onCancel(event, supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG) as ErrorEventListener) },
                { onRetry(event, supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG) as ErrorEventListener) }
            )
            dialog.show(supportFragmentManager, TAG)
            return
        }
        // Pop before push: with back stack A,B the pop leaves A, then the dialog goes on top, so
        // back from it returns to A rather than to the failed screen B.
        navigateBack()
        setFragment(dialog)
    }

    /**
     * The progress dialog is dismissed first, and the message reflects connectivity at the moment
     * of the error.
     */
    private fun onNetworkError(event: ErrorEvent) {
        dismissProgress()
        if (NotificationViewModel.isRegularHandler(errorHandler.listener)) {
            event.isConsumed = true
            eventBus.lastEvent = EventBus.NO_EVENT
            val authUi = authUiLazy.value
            val message = getString(if (isNetworkConnected()) StringIds.networkError else StringIds.noNetworkError)
            authUi.showNetworkError(
                message,
                { onRetry(event, supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG) as ErrorEventListener) },
                { onCancel(event, supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG) as ErrorEventListener) }
            )
        }
    }

    private fun onRetry(event: ErrorEvent, listener: ErrorEventListener?) {
        listener?.onRetryEvent(event)
    }

    /**
     * Cancel notifies the fragment, then posts an event and finishes. For network errors
     * connectivity is checked again: offline posts NO_NETWORK, online posts NETWORK_ERROR, each
     * with the matching message. Other errors are reposted unchanged.
     */
    private fun onCancel(event: ErrorEvent, listener: ErrorEventListener?) {
        listener?.onCancelEvent()
        if (event.error == CallsignError.NETWORK_ERROR) {
            val message = getString(if (isNetworkConnected()) StringIds.networkError else StringIds.noNetworkError)
            eventBus.post(
                ErrorEvent.create(
                    if (!isNetworkConnected()) CallsignError.NO_NETWORK else CallsignError.NETWORK_ERROR,
                    message
                )
            )
        } else {
            eventBus.post(event)
        }
        finish()
    }
}
