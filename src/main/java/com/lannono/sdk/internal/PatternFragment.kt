/*
 * Runs a pattern-drawing screen inside the authentication flow, for both enrollment and ordinary
 * checks. newInstance stores a PatternConfiguration in the fragment arguments. onAttach builds the
 * PatternViewModel, onViewCreated binds views and reads the configuration back, and onStart fills
 * texts and wires listeners, so the lifecycle order matters. While the user draws, PatternView
 * callbacks feed each cell to the view model's drawingTracker and hand the finished path to
 * isValidPattern. Changes to patternState then come back through onPatternStateChanged and switch
 * the view between correct and wrong modes.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import callsign.api.LayoutIds
import callsign.api.StringIds
import callsign.api.ViewIds
import com.appdynamics.eumagent.runtime.c_2
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import com.lannono.sdk.authentication.ui.pattern.PatternState
import com.lannono.sdk.authentication.ui.pattern.PatternView
import com.lannono.sdk.authentication.ui.pattern.PatternViewMode
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.google.android.material.button.MaterialButton

class PatternFragment : ExternalAuthFragment(), PendingRequestsSheet.Listener, OpenIdRequestCallback,
    BehaviorTracker.BehaviorUiCallback {

    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var patternView: PatternView
    private lateinit var actionButton: MaterialButton
    private lateinit var forgotView: TextView
    private lateinit var pendingRequestsView: TextView
    private lateinit var viewModel: PatternViewModel
    private val metadata = SdkComponents.getInstance().getAuthMetadata()
    lateinit var configuration: PatternConfiguration
    private lateinit var authUiController: DialogPresenter

    companion object {
        private val TAG = PatternFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            configuration: PatternConfiguration,
            authData: AuthUiData,
            callback: Boolean,
            sdkInternalCallback: Any?
        ): PatternFragment {
            val pf = PatternFragment()
            pf.addCallsignData(authData, callback, sdkInternalCallback)
            setConfiguration(pf, configuration)
            return pf
        }

        /**
         * Reuses an existing arguments bundle rather than replacing it, so entries already present
         * survive. The key must match the one read in onViewCreated.
         */
        private fun setConfiguration(pf: PatternFragment, configuration: PatternConfiguration) {
            val arguments = pf.arguments
            if (arguments == null) {
                val b = Bundle()
                b.putParcelable("CONFIGURATION_KEY", configuration)
                pf.arguments = b
            } else {
                arguments.putParcelable("CONFIGURATION_KEY", configuration)
            }
        }

    }

    override fun dismissPendingRequests() {
        // The tag is the same class-name tag used when onStart shows the sheet. If no sheet is
        // showing, the lookup gives null and nothing happens.
        val fetchDeviceFragment = childFragmentManager.findFragmentByTag(
            PendingRequestsSheet::class.java.simpleName
        ) as PendingRequestsSheet?

        fetchDeviceFragment?.dismiss()
    }

    override fun onComplete(requests: List<Dot>) {
        // This is the same condition that shouldPerformDataCollection reports. In this branch,
        // completion runs inside the block passed to sendBehavior rather than straight away.
        if (configuration.isEnrollment || configuration.isDataCollectionEnabled) {
            if (viewModel.isValidPattern(requests, configuration.isEnrollment)) {
                sendBehavior("pathEvent", MechanismType.PATTERN, SourceUi.CALLSIGN_UI) {
                    viewModel.patternState.postValue(PatternState.COMPLETE)
                    viewModel.drawingTracker.finish()
                    patternView.clearPattern()
                }
            }
        } else if (viewModel.isValidPattern(requests, false)) {
            viewModel.patternState.postValue(PatternState.COMPLETE)
            viewModel.drawingTracker.finish()
            patternView.clearPattern()
        }
        // reset the drawn pattern
        patternView.clearPattern()
    }

    override fun onResult(requests: List<Dot>) {
        // The receiver is the index of the newest cell, so the list must be non-empty. For
        // example, one cell gives index 0, which starts the tracker, while three cells give index
        // 2, which goes to the dispatch branch.
        requests.size.dec().apply {
            val cell = requests[this]
            if (this == 0) {
                viewModel.drawingTracker.start()
                viewModel.drawingTracker.addCell(cell.row, cell.column)
            } else {
                DisplayState.dispatch(
                    arrayOf<Any?>(viewModel.drawingTracker, cell.row, cell.column),
                    328286458,
                    -328286453,
                    cell.row
                )
            }
        }
    }

    override fun onError() {
        viewModel.tracker.authenticationCancelled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (mDefaultUiPresenter.currentAuthenticator as? DisplayState)?.let {
            viewModel = ViewModelProvider(this, ViewModelFactory(behaviorTracker, it)
            )[PatternViewModel::class.java].apply {
                patternState.observe(this@PatternFragment) {
                    onPatternStateChanged(it)
                }
            }
        }
        SdkComponents.getInstance()
        // The cast needs the host to be an AuthenticationActivity; any other host throws
        // ClassCastException here.
        authUiController = SdkComponents.authUi(context as AuthenticationActivity)
    }

    override fun onCancelEvent() {
        super.onCancelEvent()
        viewModel.tracker.authenticationCancelled()
        patternView.clearPattern()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.patternFragment, container, false)

    override fun onDestroy() {
        // Needs patternView, which is only assigned in onViewCreated.
        patternView.removePatternListener()
        super.onDestroy()
    }

    override fun onRetryEvent(errorEvent: ErrorEvent?) {
        super.onRetryEvent(errorEvent)
        // Both the view model state and the drawn cells are cleared, so a retry starts from an
        // empty grid.
        if (::viewModel.isInitialized) viewModel.displayState.resetPattern()
        patternView.clearPattern()
    }

    override fun onStart() {
        super.onStart()
        // configuration and all views used below were assigned in onViewCreated, which runs before
        // onStart.
        if (mDefaultUiPresenter.currentAuthenticator is DisplayState) {
            titleView.setText(configuration.titleRes)
            // The subtitle resource acts as a format string, and subtitleValue fills its
            // placeholder.
            subtitleView.text =
                String.format(
                    getString(configuration.subtitleRes),
                    configuration.subtitleValue
                )
            patternView.setPatternListener(this)
            if (configuration.buttonTextRes == StringIds.actionTextWithoutIcon) actionButton.icon = null
            actionButton.setText(configuration.buttonTextRes)
            c_2.C(actionButton) { showRejectOptions() }
            c_2.C(pendingRequestsView) {
                PendingRequestsSheet.newInstance(authUiData)
                    .show(childFragmentManager, PendingRequestsSheet::class.java.simpleName)
            }
            initTouchDataRecording(patternView)
            val data = authUiData
            val buttonsToHide = data.buttonsToHide
            // A null hide list makes the safe call yield null, which is not true, so the forgot
            // link stays visible unless the requirement is BIND.
            if (data.requirementType == RequirementType.BIND || buttonsToHide?.contains(HideButton.FORGOT) == true) {
                forgotView.visibility = View.GONE
            } else {
                forgotView.visibility = View.VISIBLE
                c_2.C(forgotView) {
                    // Showing new UI after the fragment manager has saved its state or been
                    // destroyed risks an IllegalStateException from fragment transactions, so the
                    // click does nothing then.
                    if (parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) return@C
                    authUiController.showAuthenticatorSwitchUi(
                        title = requireContext().getString(StringIds.switchAuthenticatorTitle),
                        subtitle = requireContext().getString(StringIds.switchAuthenticatorMessage),
                        positiveButton = getString(StringIds.switchAuthenticatorConfirm),
                        negativeButton = getString(StringIds.switchAuthenticatorCancel),
                        positiveAction = {
                            this@PatternFragment.refreshAuthenticator()
                        },
                        negativeAction = { }
                    )
                }
            }
        }
    }

    private fun refreshAuthenticator() {
        val args = arrayOfNulls<Any>(1)
        val sdk = SdkComponents.getInstance()
        args[0] = sdk
        // The result is cast to CallsignError and its currentAuthenticator is read.
        val error = SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(sdk)) as CallsignError
        val authenticator = error.currentAuthenticator
        if (authenticator is DisplayState) {
            authenticator.resetPattern()
        } else {
            // This is also reached when the authenticator is null, in which case the message ends
            // in null.
            throw IllegalStateException(
                "The current active authenticator is not a PATTERN authenticator in fact is : ${authenticator?.javaClass?.simpleName}"
            )
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        patternView = view.findViewById(ViewIds.patternView)
        // Only large and extra-large layouts shrink the grid, to 82 percent on both axes; for
        // example, a normal-size phone keeps scale 1.
        when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                patternView.scaleY = 0.82f
                patternView.scaleX = 0.82f
            }

            Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                patternView.scaleY = 0.82f
                patternView.scaleX = 0.82f
            }

            else -> {
                // ignore for others
            }
        }
        actionButton = view.findViewById(ViewIds.actionButton)
        titleView = view.findViewById(ViewIds.title)
        TextViewUtils.setupTitle(titleView)
        subtitleView = view.findViewById(ViewIds.subtitle)
        forgotView = view.findViewById(ViewIds.forgotPattern)
        pendingRequestsView = view.findViewById(ViewIds.pendingRequests)
        // requireArguments throws if no bundle was set, and the non-null assertion throws if the
        // key is absent, so the fragment must come from newInstance.
        configuration =
            requireArguments().getParcelable<Parcelable>("CONFIGURATION_KEY")!! as PatternConfiguration
    }

    override fun setControlUiEnabled(enabled: Boolean) {
        actionButton.isEnabled = enabled
    }

    /**
     * Returns true exactly when the fragment is enrolling or has data collection switched on.
     */
    override fun shouldPerformDataCollection(): Boolean = when {
        (configuration.isEnrollment || configuration.isDataCollectionEnabled) -> true
        else -> false
    }

    override fun showBehaviorUi(visible: Boolean) {
        if (visible) {
            patternView.visibility = View.VISIBLE
        } else {
            patternView.visibility = View.INVISIBLE
        }
    }

    override fun showRejectOptions() {
        // During enrollment, the action button clears the attempt instead of offering reject
        // options.
        if (configuration.isEnrollment) {
            viewModel.displayState.resetPattern()
            patternView.clearPattern()
        } else {
            super.showRejectOptions()
        }
    }

    private fun onPatternStateChanged(patternState: PatternState?) {
        // Length and mismatch failures all share the wrong mode. A null state, or any state not
        // listed, leaves the view unchanged.
        when (patternState) {
            PatternState.COMPLETE ->
                patternView.setViewMode(PatternViewMode.CORRECT)

            PatternState.NOT_LONG_ENOUGH,
            PatternState.TOO_LONG,
            PatternState.INCORRECT,
            PatternState.DOES_NOT_MATCH ->
                patternView.setViewMode(PatternViewMode.WRONG)

            else -> {
                /* no-op */
            }
        }
    }

    /** Hands each touch on the view to the behaviour tracker; the view still handles the touch. */
    private fun initTouchDataRecording(view: View) {
        view.setOnTouchListener { _, event ->
            behaviorTracker.recordTouch(event)
            false
        }
    }
}
