/*
 * Shows a waiting screen for a WAIT requirement and drives the shared WaitHandler through the
 * fragment lifecycle and the user's choices. onAttach must run first: it fetches the handler,
 * reads the PollingConfig stored by newInstance and prepares a retry/dismiss dialog,
 * which the close button opens. onViewCreated fills in the texts and subscribes to the handler's
 * event stream, turning each failed request (SessionInfo) into a dialog that offers to retry it or
 * to hand its error to the handler's reportError and close. Waiting stops in onStop and restarts
 * in the next onStart through the resumeNeeded flag.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

import callsign.api.LayoutIds
import callsign.api.StringIds
import callsign.api.ViewIds

import com.appdynamics.eumagent.runtime.c_2
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler

import ka.a_2

import la.b_2

internal open class WaitFragment : Fragment() {
    /**
     * Retry/dismiss dialog built once in onAttach; because it is lateinit, any use before attach
     * throws.
     */
    lateinit var mainDialogHolder: ErrorDialog
    private lateinit var presenter: WaitHandler
    private lateinit var requirement: PollingConfig
    /**
     * Dialog for the most recent SessionInfo event; it is hidden and replaced on every new event.
     */
    private var dialogHolder: ErrorDialog? = null
    /**
     * Set by onStop and onRetryClicked, cleared in onStart and handleWaitRequest; when true, the
     * next onStart calls startPolling. It starts false, so the first onStart after attach does not
     * start waiting.
     */
    private var resumeNeeded = false
    /**
     * Subscription to the handler's event stream, created in onViewCreated and released in
     * onDestroy.
     */
    private var disposable: b_2? = null
    private val accessHelper = TextChecks()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Resolve the SDK state object and take the handler registered for WAIT requirements
        val args = arrayOfNulls<Any>(1)
        args[0] = SdkComponents.getInstance()
        val sdk = SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(args[0])) as CallsignError
        // The cast throws ClassCastException if the presenter registered for WAIT is not a
        // WaitHandler.
        presenter = sdk.androidPresenterFactory.presenters[RequirementType.WAIT] as WaitHandler

        // A fragment created without newInstance has no such argument and fails here with
        // IllegalStateException.
        requirement = arguments?.getParcelable<PollingConfig>(
            Companion.WAIT_REQUIREMENT_DETAILS) ?: throw IllegalStateException("Missing argument, use newInstance() to create this fragment")

        val builder = ErrorDialog.Builder(requireActivity())
        builder.setTitle(getString(StringIds.waitDialogTitle))
        builder.setMessage(getString(StringIds.waitDialogMessage))
        builder.setPrimary(getString(StringIds.waitDialogRetry), View.OnClickListener { onRetryClicked(it) })
        builder.setSecondary(getString(StringIds.waitDialogDismiss), View.OnClickListener { onDismissClicked(it) })
        mainDialogHolder = builder.build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.waitFragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if (!it.d()) {
                it.dispose()
            }
        }
    }

    override fun onPause() {
        c_2.k(this)
        super.onPause()
    }

    override fun onResume() {
        c_2.n(this)
        super.onResume()
    }

    override fun onStart() {
        c_2.q(this)
        super.onStart()
        if (resumeNeeded) {
            resumeNeeded = false
            presenter.startPolling(requirement)
        }
    }

    override fun onStop() {
        c_2.t(this)
        // Closing the dialog before cancel keeps it from outliving the visible screen, and
        // resumeNeeded makes the next onStart resume waiting.
        if (isDialogShowing(mainDialogHolder)) {
            hideDialog(mainDialogHolder)
        }
        presenter.cancel()
        resumeNeeded = true
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        c_2.C(view.findViewById<View>(ViewIds.closeButton)) { onCancelClicked(it) }

        with(requirement) {
            var textDesc: String? = description
            // An empty description falls back to the default description string, and an empty
            // title falls back to the default title.
            val showDynamicDesc: Boolean = (TextChecks.isNullOrEmpty(textDesc))

            var dynamicDesc: String? = title
            val showTextDesc: Boolean = (TextChecks.isNullOrEmpty(dynamicDesc))

            view.findViewById<TextView>(ViewIds.titleText).text =
                    if (showTextDesc) getString(StringIds.waitDefaultTitle) else dynamicDesc

            view.findViewById<TextView>(ViewIds.descriptionText).text =
                    if (showDynamicDesc) getString(StringIds.waitDefaultDescription) else textDesc
        }

        // The cast assumes the handler is an AltMethodWaitHandler. Each event goes to showDialog
        // and each error goes to onCallbackError, and the result is kept so that onDestroy can
        // release it.
        disposable = (presenter as AltMethodWaitHandler).eventSubject
                .y(a_2.a())
                .F({ showDialog(it) }, { onCallbackError(it) })
    }

    private fun isDialogShowing(holder: ErrorDialog): Boolean {
        val dialog = holder.dialog
        // A holder whose dialog was cleared by hideDialog counts as not showing.
        return dialog != null && dialog.isShowing
    }

    private fun hideDialog(holder: ErrorDialog) {
        if (isDialogShowing(holder)) {
            holder.dialog?.dismiss()
            // Clearing the reference makes later checks report not showing, so repeated calls do
            // nothing.
            holder.dialog = null
        }
    }

    private fun showDialog(id: SessionInfo) {
        // Both the retry/dismiss dialog and any earlier event dialog are closed, so only one
        // dialog is on screen at a time.
        if (isDialogShowing(mainDialogHolder)) {
            hideDialog(mainDialogHolder)
        }
        dialogHolder?.let {
            if (isDialogShowing(it)) {
                hideDialog(it)
            }
        }
        activity

        val displayName = id.sessionId
        val waitType = id.waitRequestType
        val urlLogo = id.logoUrl

        val builder = ErrorDialog.Builder(requireActivity())
        builder.setMessage(displayName)
        // The dialog is not cancelable, so it stays until the user presses one of its two buttons.
        builder.setCancelable(false)
        builder.setPrimary(getString(StringIds.altMethodCancel), View.OnClickListener { handleWaitRequest(waitType, it) })
        builder.setSecondary(getString(StringIds.altMethodContinue), View.OnClickListener { onContinueClicked(displayName, urlLogo, it) })
        // The holder returned by show() is kept so that the next event or either button can hide
        // this dialog.
        dialogHolder = builder.build().show()
    }

    private fun handleWaitRequest(waitType: AltMethodWaitHandler.WaitRequestType, it: View) {

        dialogHolder?.let {
            hideDialog(it)
        }
        // ALT_METHOD asks the handler for the requirement's alternative method. Every other
        // request type restarts waiting at once and clears resumeNeeded, so onStart does not start
        // it a second time.
        when (waitType) {
            AltMethodWaitHandler.WaitRequestType.ALT_METHOD -> {
                presenter.requestAltMethod(requirement.requestId, requirement.requestName)
            }
            else -> {
                resumeNeeded = false
                presenter.startPolling(requirement)
            }
        }
    }

    private fun onDismissClicked(view: View) {
        hideDialog(mainDialogHolder)
    }

    private fun onRetryClicked(view: View) {
        hideDialog(mainDialogHolder)
        // Setting the flag means the next onStart resumes waiting after the alternative-method
        // request.
        resumeNeeded = true
        presenter.requestAltMethod(requirement.requestId, requirement.requestName)
    }

    private fun onContinueClicked(s: String, url: SdkException, v: View) {

        dialogHolder?.let {
            hideDialog(it)
        }

        presenter.reportError(s, url)
        // The hosting activity is finished only after the chosen method has been handed to the
        // handler.
        requireActivity().finish()
    }

    private fun onCancelClicked(view: View) {
        // The close button does not leave the screen directly; it reopens the retry/dismiss dialog
        // built in onAttach.
        mainDialogHolder.show()
    }

    companion object {
        private const val WAIT_REQUIREMENT_DETAILS = "WAIT_REQUIREMENT_DETAILS"

        @JvmStatic
        fun newInstance(details: PollingConfig): WaitFragment {
            val fragment = WaitFragment()
            val args = Bundle()
            args.putParcelable(WAIT_REQUIREMENT_DETAILS, details)
            fragment.arguments = args
            return fragment
        }

        private fun onCallbackError(e: Throwable) {
            SdkComponents.getInstance().getAuthMetadata()
        }
    }


}
