/*
 * Shows a text-entry authentication screen. It fills the title and description from authUiData,
 * routes the submit and cancel buttons to a Listener, and focuses the input with the soft
 * keyboard. The listener is set in onAttach only when the presenter's current authenticator is a
 * Listener; otherwise both buttons do nothing. newInstance passes the UI data and
 * callback through addCallsignData before the fragment is shown.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import callsign.api.LayoutIds
import callsign.api.StringIds
import callsign.api.ViewIds

class TextInputAuthFragment : com.lannono.sdk.authentication.ExternalAuthFragment() {

    interface Listener {
        fun onSubmit(challengeResponse: String)
        fun onCancel()
    }

    /**
     * Stays null until onAttach finds a matching callback, which is why every call through it is
     * null-safe.
     */
    private var listener: Listener? = null

    private lateinit var input: EditText
    private lateinit var submitButton: Button
    private lateinit var cancelButton: Button

    private fun submit(@Suppress("UNUSED_PARAMETER") view: View) {
        // Blank or whitespace-only input returns without notifying. Other text is passed
        // untrimmed, so " 1234 " is submitted exactly as typed.
        val code = input.text.toString().takeIf { it.isNotBlank() } ?: return
        listener?.onSubmit(code)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = mDefaultUiPresenter.currentAuthenticator
        if (callback is Listener) {
            listener = callback as Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragmentTextInput, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title and description replace the layout text only when they are non-empty. Otherwise
        // the inflated defaults remain.
        authUiData.title?.takeIf {
            it.isNotEmpty()
        }?.let { text ->
            view.findViewById<TextView>(ViewIds.title).text = text
        }

        authUiData.description?.takeIf {
            it.isNotEmpty()
        }?.let { text ->
            view.findViewById<TextView>(ViewIds.description).text = text
        }

        input = view.findViewById(ViewIds.input)

        submitButton = view.findViewById(ViewIds.submitButton)
        // Only the submit button gets its label from a string resource. The cancel button keeps
        // the label from the layout.
        submitButton.setText(StringIds.submitLabel)
        cancelButton = view.findViewById(ViewIds.cancelButton)

        cancelButton.setOnClickListener { listener?.onCancel() }
        submitButton.setOnClickListener {
            submit(it)
        }

        // The keyboard is requested only if focus was actually gained. SHOW_IMPLICIT asks the
        // input method to show the keyboard, and the input method may decline.
        if (input.requestFocus()) {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {
        fun newInstance(
            authUiData: com.lannono.sdk.authentication.AuthUiData,
            isRestrictedLockScreenEnabled: Boolean,
            callback: AuthRequest
        ): TextInputAuthFragment {
            val fragment = TextInputAuthFragment()
            fragment.addCallsignData(authUiData, isRestrictedLockScreenEnabled, callback)
            return fragment
        }
    }
}
