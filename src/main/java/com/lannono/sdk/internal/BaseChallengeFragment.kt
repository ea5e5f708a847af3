/*
 * Base for challenge screens. It shows a reject-options bottom sheet, holding the request until
 * the fragment is started, and it sends behavior events only while data is being collected. One
 * pending-action field links the reject sheet, authentication progress and onStart. onStart shows
 * a held sheet, then clears the field unless the subclass implements KeepsPendingAction.
 * sendBehavior launches on the main thread and waits in waitIfDataIsBeingCollected. It sends the
 * event and runs the callback only while the activity-scoped view model is still collecting.
 */
package com.lannono.sdk.internal

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.common.domain.bus.ErrorEvent
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseChallengeFragment : Fragment() {

    /**
     * Only subclasses can set this, and sendBehavior reads it, so it must be assigned before that
     * code runs or reading it throws.
     */
    lateinit var behaviorTracker: BehaviorTracker
        protected set

    private val mProvider = SdkComponents.getInstance()
    private val mLogger = mProvider.getAuthMetadata()

    // Indirect lookup of the default presenter through the provider.
    @JvmField
    var mDefaultUiPresenter = SdkComponents.dispatch(
        arrayOf<Any?>(mProvider),
        -392157638,
        392157652,
        System.identityHashCode(mProvider)
    ) as CallsignError

    /**
     * This reference lets dismissRejectOptions close the sheet that was shown, and each show
     * replaces it.
     */
    private var mCancelTransactionDialogFragment: CancelTransactionBottomSheet? = null
    private var showErrorEnabled: Boolean = true
    /**
     * Null means nothing is pending; the code checks for RejectOptionsPending and
     * AuthenticationInProgress as the non-null states.
     */
    private var mPendingActionEvent: PendingActionEvent? = null

    /**
     * This is scoped to the activity's ViewModelStore, so every fragment built on this class in
     * one activity shares the same instance and its collection state.
     */
    protected val dataCollectorViewModel: withStrength by ViewModelLazy(
        withStrength::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    companion object {
        const val PAYMENT_DATA = "PAYMENT_DATA"
        const val PIN_CONFIGURATION_KEY = "CONFIGURATION_KEY"
        const val AUTH_METADATA_KEY = "AUTHENTICATOR_METADATA"
        const val AUTH_UI_DATA_KEY = "AUTHENTICATOR_UI_DATA_KEY"
        const val REQUIREMENT_DATA_KEY = "REQUIREMENT_DATA_KEY"
        const val CALLSIGN_DATA_KEY = "CALLSIGN_UI_DATA_KEY"
        const val MECHANISM_TYPE_KEY = "MECHANISM_TYPE_KEY"
        const val CALLSIGN_TEST_MODE_KEY = "CALLSIGN_TEST_MODE_KEY"
        const val TRANSACTION_TITLE = "TRANSACTION_TITLE"
        const val TRANSACTION_DESCRIPTION = "TRANSACTION_DESCRIPTION"
        const val BEHAVIOR_RECORDING_ENABLED = "BEHAVIOR_RECORDING_ENABLED"
        const val GENERIC_DATA_KEY = "GENERIC_DATA_KEY"
    }

    open fun showRejectOptions() {
        // A fragment that is not attached cannot use childFragmentManager, so the request is
        // dropped, not held.
        if (!isAdded) return

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showCancelTransactionBottomSheet()
        } else {
            // Before STARTED, the request is recorded here and onStart shows the sheet.
            mPendingActionEvent = RejectOptionsPending()
        }
    }

    private fun showCancelTransactionBottomSheet() {
        mCancelTransactionDialogFragment = CancelTransactionBottomSheet.newInstance()
        mCancelTransactionDialogFragment?.show(
            childFragmentManager,
            "CANCEL_FRAGMENT"
        )
    }

    abstract fun startCollectingData()

    private fun startCollectingDataIfAllowed() {
        if (shouldPerformDataCollection()) {
            startCollectingData()
        }
    }

    override fun onStart() {
        super.onStart()
        startCollectingDataIfAllowed()
        // The held sheet is shown before the field may be cleared below. A KeepsPendingAction
        // fragment keeps the marker, so each later onStart shows the sheet again.
        if (mPendingActionEvent is RejectOptionsPending) {
            showCancelTransactionBottomSheet()
        }
        if (this !is KeepsPendingAction) {
            markPendingActionCompleted()
        }
    }

    open fun onRetryEvent(event: ErrorEvent?) {}

    open fun onErrorEvent(error: ErrorEvent) {}

    open fun onCancelEvent() {}

    fun dismissRejectOptions() {
        // Only a sheet this fragment showed is dismissed. With none, or when not added, the call
        // changes nothing.
        if (mCancelTransactionDialogFragment != null && isAdded) {
            mCancelTransactionDialogFragment?.dismiss()
            mCancelTransactionDialogFragment = null
        }
    }

    fun sendBehavior(
        eventName: String,
        mechanismType: MechanismType,
        sourceUi: SourceUi,
        reportToPolicyEngine: () -> Unit
    ) {
        // Each call builds its own main-thread scope, which is not tied to the fragment's
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            waitIfDataIsBeingCollected()
            // After the wait, the event is not sent and reportToPolicyEngine is skipped if
            // collection has stopped.
            if (dataCollectorViewModel.getAuthenticatorChallengeData().not()) return@launch
            dataCollectorViewModel.getDisplayName(behaviorTracker, eventName, mechanismType, sourceUi)
            reportToPolicyEngine()
        }
    }

    protected fun markPendingActionCompleted() {
        mPendingActionEvent = null
    }

    protected fun markAuthenticationEventInProgress() {
        mPendingActionEvent = AuthenticationInProgress()
    }

    protected fun hasPendingActionCompleted(): Boolean {
        return mPendingActionEvent == null
    }

    protected fun isAuthenticationInProgress(): Boolean {
        return mPendingActionEvent is AuthenticationInProgress
    }

    /**
     * A subclass returns false to stop onStart from calling startCollectingData.
     */
    protected open fun shouldPerformDataCollection(): Boolean {
        return true
    }

    open var isShowErrorEnabled: Boolean
        get() = showErrorEnabled
        set(value) {
            showErrorEnabled = value
        }

    /**
     * This replaces the presenter that waitIfDataIsBeingCollected prepares before it suspends.
     */
    @VisibleForTesting
    fun setTestingDefaultUiPresenter(callsignError: CallsignError) {
        mDefaultUiPresenter = callsignError
    }

    protected suspend fun waitIfDataIsBeingCollected() {
        mDefaultUiPresenter.startLoading()
        val viewModel = dataCollectorViewModel
        // Indirect call into the view model, handing it this coroutine's continuation.
        suspendCoroutineUninterceptedOrReturn<Unit> { completion ->
            val result = withStrength.dispatch(
                arrayOf<Any?>(viewModel, completion),
                -1429863839,
                1429863839,
                System.identityHashCode(viewModel)
            )
            // A COROUTINE_SUSPENDED result suspends this coroutine until the view model resumes
            // the continuation; any other result returns at once as Unit.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
