package com.bridenix.personalbanking.home.utils

/**
 * This interface is used for notifying when a dialog is dismissed.
 */
interface DialogDismissListener {

    /**
     * Called when the dialog is dismissed.
     */
    fun onDialogDismiss()

}
