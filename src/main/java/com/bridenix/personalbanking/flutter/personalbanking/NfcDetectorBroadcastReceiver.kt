/*
 * Keeps the StaffOnboardingSdkActivity it is built with and handles broadcasts natively; its
 * companion never loads csnogznemu, relying on that activity's companion to have loaded it.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import csnogznemu.Loader

class NfcDetectorBroadcastReceiver internal constructor(
    private val activity: StaffOnboardingSdkActivity
) : BroadcastReceiver() {

    external override fun onReceive(context: Context?, intent: Intent)

    private companion object {
        init {
            Loader.l(160745273)
        }
    }
}
