/*
 * Keeps the error being shown and the cancel and retry callbacks for a custom error dialog. cancel
 * and retry dismiss the dialog, then run the callback stored by onErrorEvent. Before onErrorEvent
 * is called, they only dismiss.
 */
package com.lannono.sdk.authentication.ui.common.view

import androidx.fragment.app.DialogFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent

/**
 * Dialog fragments that provide custom error views should extend this class.
 */
abstract class CustomErrorDialogFragment : DialogFragment() {

    /**
     * A typed list of the errors supported by this custom error screen.
     */
    open var errorTypeList: List<ExposedCallsignError> = listOf()

    private var currentError: ErrorEvent? = null
    private var onCancel: (() -> Unit)? = null
    private var onRetry: (() -> Unit)? = null

    /**
     * Overrides should call super to keep the dismiss-then-callback order.
     */
    open fun cancel() {
        dismiss()
        onCancel?.invoke()
    }

    open fun retry() {
        dismiss()
        onRetry?.invoke()
    }

    fun onErrorEvent(error: ErrorEvent, onCancel: (() -> Unit), onRetry: (() -> Unit)) {
        this.currentError = error
        this.onCancel = onCancel
        this.onRetry = onRetry
    }

    fun getCurrentError() = currentError

    /**
     * Changes only the error; callbacks set by onErrorEvent stay as they were.
     */
    fun setCurrentError(currentError: ErrorEvent?) {
        this.currentError = currentError
    }
}
