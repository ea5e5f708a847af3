/*
 * Hosts the PIN entry screen. It reads a UiConfiguration from its arguments, builds a
 * PinController with a channel-backed or local PinProcessor, and binds a PinViewHelper to the
 * inflated view. Call order matters: onAttach stores the activity holder used by the confirmation
 * dialog, and onViewCreated creates the controller that the cancel and destroy-view
 * handlers assume exists. Cancel and retry events stop the controller and report cancellation
 * through its callbacks, while rejections go to the error source, the configured handling or the
 * base class.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator
import com.lannono.sdk.common.domain.bus.ErrorEvent
import callsign.api.LayoutIds
import callsign.api.StringIds

/**
 * Fragment that hosts the PIN authenticator UI.
 */
internal class PinFragment : ExternalAuthFragment(), PinController.Callbacks {

    /**
     * Controller that separates the PIN logic from the UI
     */
    private lateinit var pinController: PinController

    /**
     * Holder that gives access to the hosting Activity
     */
    private lateinit var authUiHolder: DialogPresenter

    /**
     * Both values are taken from the shared SdkComponents instance once, when the fragment object is
     * constructed, not on each lifecycle pass.
     */
    private val behaviorUi: SdkComponents = SdkComponents.getInstance()

    private val behaviorData = behaviorUi.getAuthMetadata()

    /**
     * Gets the configuration stored in the arguments of this Fragment.
     * Debug builds (or builds whose type is unknown) assert that the values are present.
     *
     * @return The current UI configuration
     */
    fun getConfiguration(): UiConfiguration {
        // The assertion runs only when the application info is missing or has the debuggable bit
        // set; a release build with known app info skips it, e.g. flags without FLAG_DEBUGGABLE
        // make the masked value 0.
        val hasArguments = arguments != null
        val appInfo = ApplicationInfoHolder.applicationInfo
        if ((appInfo == null || appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) && !hasArguments) {
            throw AssertionError("Required value is null")
        }
        // The configuration sits two levels deep: the "CALLSIGN_UI_DATA_KEY" bundle inside the
        // arguments, then the "CONFIGURATION_KEY" parcelable inside that. The non-null assertion
        // throws if either level is absent.
        val configuration = arguments?.getBundle("CALLSIGN_UI_DATA_KEY")
            ?.getParcelable<UiConfiguration>("CONFIGURATION_KEY")!!
        val hasConfiguration = configuration != null
        // The same debug-or-unknown gate as above, applied to the configuration itself.
        val currentAppInfo = ApplicationInfoHolder.applicationInfo
        if ((currentAppInfo == null || currentAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) && !hasConfiguration) {
            throw AssertionError("Required value is null")
        }
        return configuration
    }

    /**
     * Reports whether the view model is collecting at the moment of the call, so the answer can
     * change between calls.
     */
    override fun isPinFlow(): Boolean = !dataCollectorViewModel.AuthenticatorChallengeData()

    /**
     * Waits for any running data collection, reports the PIN event when collection is enabled
     * and then calls [onComplete].
     *
     * @param onComplete Called once the PIN event has been reported.
     */
    override suspend fun runPinFlow(onComplete: () -> Unit) {
        // Suspends until any running collection ends, so the PIN event is reported after it rather
        // than during it.
        waitIfDataIsBeingCollected()
        if (dataCollectorViewModel.getAuthenticatorChallengeData()) {
            // Asks the view model to call the tracker's "pinEvent" with the PIN mechanism and the
            // Callsign UI source.
            dataCollectorViewModel.getDisplayName(
                behaviorTracker, "pinEvent",
                MechanismType.PIN, SourceUi.CALLSIGN_UI
            )
            // onComplete runs only inside this branch, so when collection is disabled the method
            // returns without calling it.
            onComplete.invoke()
        }
    }

    /**
     * Shows a confirmation dialog on the hosting Activity, if the Fragment is still in a state
     * where this is allowed.
     *
     * @param listener Listener for the dialog's buttons
     */
    override fun showConfirmationDialog(listener: DialogInterface.OnClickListener) {
        val context = context
        // The dialog is shown only while the fragment is attached and its fragment manager has
        // neither saved its state nor been destroyed; otherwise the method returns and nothing is
        // shown.
        if (context != null && isAdded) {
            val fragmentManager = parentFragmentManager
            if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                val title = context.getString(StringIds.dialogTitle)
                val message = context.getString(StringIds.dialogMessage)
                val positiveText = context.getString(StringIds.dialogPositiveButton)
                val negativeText = context.getString(StringIds.dialogNegativeButton)
                val holder = authUiHolder
                // If the holder's reference yields no activity, no dialog is created and the
                // listener is never called.
                val activity = holder.activityRef.get()
                val dialog = if (activity != null) {
                    ChallengeDialog(activity)
                } else {
                    null
                }
                dialog?.showConfirmDialog(title, message, listener, positiveText, negativeText)
                return
            }
            return
        }
    }

    override fun authenticationCancelled() {
        behaviorTracker.authenticationCancelled()
    }

    /**
     * Gets the Activity holder from SdkComponents when the Fragment is attached.
     *
     * @param context The context the Fragment is attached to
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The holder is looked up for the current activity at attach time; showConfirmationDialog
        // reads it later and relies on this having run first.
        authUiHolder = SdkComponents.authUi(requireActivity())
    }

    /**
     * The user cancelled the authentication flow, so the PIN controller is cancelled as well.
     */
    override fun onCancelEvent() {
        super.onCancelEvent()
        // The controller is stopped before its callbacks are told, so listeners see the
        // cancellation after the attempt has ended.
        pinController.cancel()
        pinController.callbacks.authenticationCancelled()
    }

    /**
     * Inflates the PIN layout.
     *
     * @param inflater           The layout inflater to inflate views
     * @param container          The container view
     * @param savedInstanceState The saved data of the previous state
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(LayoutIds.pinFragment, container, false)
        return view
    }

    /**
     * Releases the view helper held by the controller to avoid leaking the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the helper stops the controller, which outlives the view as a lifecycle
        // observer, from holding destroyed views; later code reaches the helper through safe
        // calls.
        pinController.helper = null
    }

    /**
     * Cancels the current PIN attempt on retry, resetting the input when the entered PINs did not match.
     *
     * @param event The error event that triggered the retry
     */
    override fun onRetryEvent(event: ErrorEvent?) {
        super.onRetryEvent(event)
        // A null event is ignored entirely: the controller is not cancelled and no callback fires.
        if (event != null && ::pinController.isInitialized) {
            pinController.cancel()
            // Input is reset only when both conditions hold; a PIN_NON_MATCHING error with
            // clearInput false keeps the digits already entered.
            if (pinController.settings.clearInput &&
                event.error == com.lannono.sdk.CallsignError.PIN_NON_MATCHING
            ) {
                pinController.pinInput.reset()
            }
            pinController.callbacks.authenticationCancelled()
        }
    }

    /**
     * Creates the PIN controller for the active PIN authenticator and binds it to the view.
     *
     * @param view               The main view of this fragment
     * @param savedInstanceState The recovering instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With any other authenticator type nothing is set up and no controller is created.
        if (mDefaultUiPresenter.currentAuthenticator is BasePinAuthenticator) {
            val configuration = getConfiguration()
            if (configuration != null && mDefaultUiPresenter.currentAuthenticator is BasePinAuthenticator) {
                val pinLength = configuration.pinLength
                // The processor is chosen by isChannelEnabled: the channel version uses
                // SdkComponents's PIN channel, the local one works alone, and both get the same
                // pinLength.
                val pinProcessor: PinProcessor = if (configuration.isChannelEnabled) {
                    PatternPinController(SdkComponents.getInstance().getPinChannel(), pinLength)
                } else {
                    LocalPinProcessor(pinLength)
                }
                val authenticator = (mDefaultUiPresenter.currentAuthenticator as BasePinAuthenticator?)!!
                if (::pinController.isInitialized) {
                    lifecycle.removeObserver(pinController)
                }
                pinController = PinController(this, authenticator, behaviorTracker, configuration, pinProcessor)
                // Both the controller and the tracker are registered so they receive this
                // fragment's lifecycle events.
                lifecycle.addObserver(pinController)
                lifecycle.addObserver(behaviorTracker)
                if (getView() != null) {
                    // The helper's keypad is built from the controller's settings: enabled state,
                    // hidden buttons and keypad mode.
                    val helper = PinViewHelper(
                        requireView(),
                        behaviorTracker,
                        pinController,
                        pinController.pinProcessor,
                        pinController.settings.enabled,
                        pinController.settings.hiddenButtons,
                        pinController.settings.keypadMode
                    )
                    // Bind the view to the controller and apply the configured texts
                    pinController.helper = helper
                    // showLabel selects both the content description and the string passed to the
                    // binding request, so the two stay consistent.
                    val showLabel = pinController.settings.showLabel
                    val context = helper.view.context
                    helper.view.contentDescription = context.getString(
                        if (showLabel) StringIds.pinLabelShownDescription else StringIds.pinLabelHiddenDescription
                    )
                    AccessibilityUtils.setRoleDescription(
                        helper.view, context,
                        if (showLabel) StringIds.pinLabelShownBinding else StringIds.pinLabelHiddenBinding
                    )
                    AccessibilityUtils.setHeading(helper.title)
                    val settings = pinController.settings
                    val title = settings.title
                    val subtitle = settings.subtitle
                    // A resource id of 0 means no title text, so the layout's own text stays; a
                    // subtitle id of 0 hides the subtitle with GONE so it takes no space.
                    if (title != 0) {
                        pinController.helper?.title?.setText(title)
                    }
                    pinController.helper?.let { currentHelper ->
                        if (subtitle != 0) {
                            currentHelper.subtitle.setText(subtitle)
                            currentHelper.subtitle.visibility = View.VISIBLE
                        } else {
                            currentHelper.subtitle.visibility = View.GONE
                        }
                    }
                }
                return
            }
            // The message ends with the authenticator's simple class name, or "null" when there is
            // no authenticator.
            val name = mDefaultUiPresenter.currentAuthenticator?.javaClass?.simpleName
            throw IllegalStateException(
                "The current active authenticator is not a PIN authenticator in fact is : " +
                    (name ?: "null")
            )
        }
    }

    /**
     * @return True if the data collection must be done, false otherwise.
     */
    override fun shouldPerformDataCollection(): Boolean =
        getConfiguration().enableCollection

    /**
     * Lets the current error source handle the rejection if it can, otherwise falls back
     * to the configured handling or the default implementation.
     */
    override fun showRejectOptions() {
        val args = arrayOfNulls<Any>(1)
        args[0] = SdkComponents.getInstance()
        // The argument array holds the SdkComponents instance, and its identity hash is passed
        // alongside it; the result must be a CallsignError or the cast throws ClassCastException.
        val errorState = SdkComponents.dispatch(
            args, -392157638, 392157652,
            System.identityHashCode(args[0])
        ) as CallsignError
        val source = errorState.currentAuthenticator
        // A sensor source is reset and handles the rejection itself, taking priority over the
        // clearInput setting.
        if (source is SensorTrackerConfigSensor) {
            source.reset()
            return
        }
        // With clearInput set, the presenter has its screen refresh the current fragment (an
        // empty PIN entry); with no screen nothing runs, and the base handling is not called.
        if (getConfiguration().clearInput) {
            errorState.dismissFragment()
            return
        }
        // Default rejection handling applies only when neither case above matched.
        super.showRejectOptions()
    }

    companion object {
        /**
         * Creates a new [PinFragment] with the given configuration stored in its arguments.
         *
         * @return New instance of the [PinFragment].
         */
        @JvmStatic
        fun newInstance(
            configuration: UiConfiguration,
            isPinChangeEnabled: Boolean,
            transactionId: AuthRequest
        ): PinFragment {
            // The configuration is stored in the arguments before the fragment is returned, so
            // getConfiguration can find it once the fragment is attached.
            return PinFragment().apply {
                addCallsignData(configuration, isPinChangeEnabled, transactionId)
            }
        }

        private val TAG = PinFragment::class.java.name
    }
}
