/*
 * Presents modal dialogs on a host activity and closes them when that activity pauses. The
 * activity is read through a weak reference, and every display path returns early when that
 * reference yields null. showTitled and showMessage, and the dialog action classes, store the
 * dialog they build in currentDialog, which is what the pause observer and dismissThen act on.
 * show() instead posts to the main looper and checks app and activity state only when the post
 * runs.
 */
package com.lannono.sdk.internal

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import callsign.api.StringIds
import java.lang.ref.WeakReference

class DialogPresenter(private val activity: ComponentActivity) {

    private val logger: AuthMetadata = SdkComponents.getInstance().authMetadata

    /**
     * Every display path reads the activity from here and returns when get() yields null.
     */
    val activityRef = WeakReference(activity)

    /**
     * Shared slot written by showTitled, showMessage and the dialog actions. Only the pause
     * observer resets it to null; dismissThen closes the dialog but leaves the reference in place.
     */
    internal var currentDialog: ErrorDialog? = null

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            // when activity is paused remove any presented dialog
            Lifecycle.Event.ON_PAUSE -> {
                currentDialog?.dismiss()
                currentDialog = null
            }
            else -> { } // noop
        }
    }

    init {
        // Lifecycle observers must be added on the main thread, so registration is routed through
        // runOnUiThread, which runs at once if already on it.
        activity.runOnUiThread { activity.lifecycle.addObserver(observer) }
    }

    fun show(title: String?, message: String?, error: Boolean, completion: () -> Unit) {

        if (activityRef.get() == null) {
            logger.reportCall(TAG, "Activity is null")
            return
        }

        if (message == null) {
            logger.reportCall(TAG, "No (error: $error) message to show")
            return
        }

        // The checks below run when the post executes, not when show is called, so they see the
        // state at display time.
        Handler(Looper.getMainLooper()).post {
            // The process lifecycle is STARTED only while some activity of the app is started, so
            // nothing is shown from the background or onto a finishing activity.
            if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || activityRef.get()!!.isFinishing) {
                logger.reportCall(TAG, "Application not started")
                return@post
            }
            activityRef.get()?.let { activity ->
                val dialog = ChallengeDialog(activity)
                // the posted dialog is shown without a title
                dialog.showChallengeDialog(null, message, error, completion)
            }
        }
    }

    /**
     * The block runs even when there is no current dialog. A repeat dismiss on the same dialog
     * does nothing, because ErrorDialog.dismiss checks isShowing.
     */
    fun dismissThen(block: (() -> Unit)?) {
        currentDialog?.dismiss()
        block?.invoke()
    }

    fun showError(message: String?) {
        // The completion is empty, so the caller learns nothing when the dialog ends.
        show(title = null, message, error = true) {}
    }

    fun showTitled(title: String, message: String) {
        val activity = activityRef.get() ?: return
        // The dialog is not cancelable, so its single button, which only dismisses, is the way to
        // close it.
        val currentDialog = ErrorDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPrimary(activity.getString(StringIds.dialogPrimaryLabel)) {
                dismissThen(null)
            }
            .setCancelable(false)
            .build()
        // Stored before show so that a pause arriving at any later point can dismiss it.
        this.currentDialog = currentDialog
        currentDialog.show()
    }

    fun showMessage(message: String) {
        val activity = activityRef.get() ?: return
        val currentDialog = ErrorDialog.Builder(activity)
            .setMessage(message)
            .setPrimary(activity.getString(StringIds.dialogPrimaryLabel)) {
                dismissThen(null)
            }
            .setCancelable(false)
            .build()
        this.currentDialog = currentDialog
        currentDialog.show()
    }

    /**
     * A message whose single button closes it and then runs onRetry.
     */
    fun showRetryMessage(message: String, onRetry: () -> Unit) {
        val activity = activityRef.get() ?: return
        val currentDialog = ErrorDialog.Builder(activity)
            .setMessage(message)
            .setPrimary(activity.getString(StringIds.dialogPrimaryLabel)) {
                dismissThen(onRetry)
            }
            .setCancelable(false)
            .build()
        this.currentDialog = currentDialog
        currentDialog.show()
    }

    /**
     * A network error with retry (primary) and cancel (secondary) buttons.
     */
    fun showNetworkError(message: String, onRetry: () -> Unit, onCancel: () -> Unit) {
        activityRef.get()?.let(MessageDialogAction(this, message, onRetry, onCancel))
    }

    /**
     * Asks whether to switch to another authenticator: the positive button runs positiveAction,
     * the negative one closes the dialog and runs negativeAction.
     */
    fun showAuthenticatorSwitchUi(
        title: String,
        subtitle: String,
        positiveButton: String,
        negativeButton: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        val host = activityRef.get() ?: return
        androidx.appcompat.app.AlertDialog.Builder(host, callsign.api.StyleIds.dialogTheme)
            .setTitle(title)
            .setMessage(subtitle)
            .setPositiveButton(positiveButton) { _, _ -> positiveAction() }
            .setNegativeButton(negativeButton) { _, _ -> negativeAction() }
            .show()
    }

    companion object {
        private val TAG = DialogPresenter::class.java.simpleName
    }
}
