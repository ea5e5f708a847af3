/*
 * Shows the PIN entry screen and connects it to a fragment-scoped PinViewModel. When attached, it
 * passes the caller-assigned pinListener to the view model. Each onStart begins the PIN flow, and
 * each onStop dismisses the listener and cancels the view model's job. pinListener must be set
 * before the fragment attaches, or the view model gets no listener.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import callsign.api.LayoutIds

internal class PinEntryFragment : Fragment() {

    // Resolved through the SDK component registry.
    private val dependency: CallsignError = arrayOfNulls<Any>(1).let { args ->
        SdkComponents.dispatch(
            args,
            -392157638,
            392157652,
            System.identityHashCode(SdkComponents.getInstance().also { args[0] = it })
        ) as CallsignError
    }

    private val viewModel: PinViewModel by ViewModelLazy(PinViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    lateinit var pinListener: DisplayHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dependency.publishServiceActive()

        // The isInitialized check avoids an UninitializedPropertyAccessException when no listener
        // was assigned.
        if (::pinListener.isInitialized) {
            viewModel.listener = pinListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.pinEntryFragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the flow restarts after the screen returns to the
        // foreground; with no activity, nothing starts.
        activity?.let {
            viewModel.pin(it)
        }
    }

    override fun onStop() {
        // Cleanup happens before super.onStop, and the ?. calls skip a missing listener or job.
        viewModel.listener?.dismiss()
        viewModel.job?.cancel()

        super.onStop()
    }

    companion object {
        fun newInstance() = PinEntryFragment()
    }
}
