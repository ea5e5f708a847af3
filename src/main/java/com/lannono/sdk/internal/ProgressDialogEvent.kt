/*
 * Bus event asking the authentication screen to show (isShowing) or remove its progress dialog.
 */
package com.lannono.sdk.internal

class ProgressDialogEvent(val isShowing: Boolean) : BusEvent(), PendingAction
