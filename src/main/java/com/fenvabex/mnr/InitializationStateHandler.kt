/*
 * Turns initialization results into calls on an MNRInitializationHandler. It shows or hides
 * progress, sets the NFCReaderSDK ready flag and reports completion with a success flag and
 * message.
 */
package com.fenvabex.mnr

import android.util.Log
import com.fenvabex.mnr.handler.MNRInitializationHandler
import logging.LogConfig
import eida.EIDAResult

/**
 * Being a function type, an instance can be passed directly wherever a callback taking an
 * EIDAResult is expected.
 */
class InitializationStateHandler constructor(private val handler: MNRInitializationHandler): (EIDAResult) -> Unit   {
    override fun invoke(result: EIDAResult) {
        when (result.status) {
            EIDAResult.Status.SUCCESS -> {
                // Debug log tagged with the calling class and method
                if (LogConfig.isLogEnabled) {
                    Log.d(
                        "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                        "[${Exception().stackTrace[2].methodName}] MNR SDK Initialization Success"
                    )
                }
                // Progress is hidden first, then the reader is marked ready. Completion is
                // reported last.
                handler.progressStatus(false)
                NFCReaderSDK.setNFCReaderIsReady(true)
                handler.onInitialisationCompleted(true,"Initiation success")
            }

            EIDAResult.Status.ERROR -> {
                val message = "MNR SDK Initialization Failed: Error=${result.message}"
                if (LogConfig.isLogEnabled) {
                    Log.d(
                        "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                        "[${Exception().stackTrace[2].methodName}] $message"
                    )
                }
                // On failure the ready flag is cleared before the handler hears of it, so a reader
                // marked ready by an earlier success does not stay ready.
                NFCReaderSDK.setNFCReaderIsReady(false)
                handler.progressStatus(false)
                handler.onInitialisationCompleted(false,"MNR SDK Initialization Failed: Error=${result.message}")
            }

            EIDAResult.Status.LOADING -> {
                if (LogConfig.isLogEnabled) {
                    Log.d(
                        "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                        "[${Exception().stackTrace[2].methodName}] MNR SDK Initialization Loading"
                    )
                }
                // Loading only turns progress on; completion is reported later by a SUCCESS or
                // ERROR result.
                handler.progressStatus(true)
            }
            else -> {}
        }

    }
}
