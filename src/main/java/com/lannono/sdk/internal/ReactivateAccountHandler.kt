/*
 * Handles the outcome of an account reactivation attempt. A network error builds a non-cancelable
 * two-button dialog, and any other error writes an error string into the auth UI. The dialog
 * buttons report back through onDismiss and onResult, which callers assign. Connectivity read at
 * click time decides the error and message passed to onResult.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.bridenix.personalbanking.R

internal class ReactivateAccountHandler {
    private var dialogBuilder: ErrorDialog? = null
    var onResult: ((CallsignError, String?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    internal val locator: SdkComponents = SdkComponents.getInstance()

    private fun showDialog(context: Context) {
        val builder = ErrorDialog.Builder(context)
        builder.apply {
            setMessage(context.resolveMessage())
            setCancelable(false)

            setPrimary(context.getString(R.string.reactivate_dialog_ok), View.OnClickListener { _ ->
                dialogBuilder?.dialog?.apply {
                    if (isShowing) {
                        dismiss()
                        dialogBuilder?.dialog = null
                    }
                }
                // Runs whether or not the dialog was showing, and does nothing when onDismiss is
                // unset.
                onDismiss?.invoke()
            })
            setSecondary(context.getString(R.string.reactivate_dialog_retry), View.OnClickListener { _ ->
                dialogBuilder?.dialog?.apply {
                    if (isShowing) {
                        dismiss()
                        dialogBuilder?.dialog = null
                    }
                }
                // Error and message are recomputed from connectivity at click time, not taken from
                // the dialog's text.
                onResult?.invoke(
                    context.errorFor(),
                    context.resolveMessage()
                )
            })
        }
        dialogBuilder = builder.build().show()
    }

    internal fun handleResult(activity: FragmentActivity, details: com.lannono.sdk.internal.ErrorEvent) {
        // Only NETWORK_ERROR gets the dialog; every other error goes to the auth UI text instead.
        if (details.error == CallsignError.NETWORK_ERROR) {
            showDialog(activity)
        }
        else {
            val uiSetter: DialogPresenter = SdkComponents.authUi(activity)
            uiSetter.showError(activity.getString(R.string.reactivate_account_error))
        }
    }

    companion object {
        internal fun com.lannono.sdk.internal.ErrorEvent.toErrorEvent(): ErrorEvent {
            return ErrorEvent.createErrorEvent(error, developerMessage)
        }

        fun Context.dialogMessage(): String {
            return resolveMessage()
        }

        fun Context.errorFor(): CallsignError {
            val connectivityManager =
                ContextHolder(this).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Connected yields NETWORK_ERROR and disconnected yields NO_NETWORK, so a retry while
            // offline reports NO_NETWORK.
            return if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                CallsignError.NETWORK_ERROR
            } else {
                CallsignError.NO_NETWORK
            }
        }

        private fun Context.resolveMessage(): String {
            val connectivityManager =
                ContextHolder(this).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Uses the same connectivity test as errorFor to pick between the two message
            // resources; dialogMessage exposes this result outside the class.
            return if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                getString(R.string.reactivate_dialog_no_network_error_message)
            } else {
                getString(R.string.reactivate_dialog_no_network_message)
            }
        }
    }


}
