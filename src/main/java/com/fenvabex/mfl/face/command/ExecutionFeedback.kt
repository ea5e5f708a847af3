/*
 * Turns a server liveness response into the SDK's final result and reports it once, or reports a
 * timeout if no response arrives in time. execute stops the wait timer. processLivenessResult then
 * splits the dot-separated payload, decrypts it, checks its RSA signature against the command's
 * public key, parses it as JSON, and checks the timestamp key, image hash and per-image verdicts.
 * onExecutionCompleted writes the verdict into the SDK singleton's result and calls the completion
 * handler, which is cleared after use, so only the first of completion or timeout reaches it.
 * setExecutionInternalCallback must be called before either path runs.
 */
package com.fenvabex.mfl.face.command

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.annotation.Keep
import com.fenvabex.mfl.face.SDK
import com.fenvabex.mfl.face.liveness.LivenessCheck
import com.fenvabex.mfl.face.model.EFRSDKResponseData
import com.fenvabex.mfl.face.model.Feedback
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.LivenessCheckState
import com.fenvabex.mfl.face.model.LivenessResponseData
import com.fenvabex.mfl.face.model.ProcessStatus
import com.fenvabex.mfl.face.purelive.PureLiveStatus
import com.google.gson.Gson
import crypto.SignedPayloadCipher
import execution.ExecutionCommand
import logging.Logger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Keep
open class ExecutionFeedback(private val executionCommand: ExecutionCommand) {

    private var executionFeedbackHandler: ExecutionFeedbackHandler? = null
    /**
     * Both reporting paths cast this to non-null before writing anything, so the callback acts as
     * a precondition for reporting any result.
     */
    private var executionInternalCallback: SDK.InternalCallback? = null
    /**
     * Wait time in seconds; stays 200 until setFeedbackWaitTime stores a clamped value.
     */
    private var feedbackTimeout = 200
    /**
     * Replaced by a fresh Timer on each start, since a cancelled Timer cannot schedule again.
     */
    private var countdownTimer = Timer()
    /**
     * Written by execute on the caller's thread and read on the timer thread and the main looper,
     * hence volatile.
     */
    @Volatile
    private var isTimerCancelled = false


    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Stopping the timer first keeps a late timeout from overwriting the result; signature
     * failures become SERVER_FAILURE, but exceptions from decryption or JSON parsing leave this
     * method.
     */
    fun execute(data: EFRSDKResponseData) {
        /*
         * STEPS:
         * RESPONSE   : - verify the signature
         *              - map the result data on callback object
         *              - update the execution command state with the produced map of Face Liveness AI.
         *
         */
        Logger.debug("ExecutionFeedback.execute() invoked from client application.")
        /*
        Timer must stop.
         */
        isTimerCancelled = true
        countdownTimer.cancel()

        val responseData: String = data.data
        val executionStatus = processLivenessResult(responseData)

        onExecutionCompleted(executionStatus)
    }

    private fun processLivenessResult(responseData: String): FeedbackMessage {
        Logger.debug("ExecutionCommand.processLivenessResult() invoked.")
        // Needs at least four dot-separated parts: ciphertext, IV, key and signature. Extras are
        // ignored, and because split drops trailing empty strings, "a.b.c." gives three parts and
        // fails.
        val parts = Pattern.compile("\\.").split(responseData)
        if (parts.size < 4) {
            Logger.debug("processLivenessResult-> invalid configuration, config size is ${parts.size}")
            return FeedbackMessage.SERVER_FAILURE
        }
        val aesEncryptedData = parts[0]
        val aesIVKey = parts[1]
        val aesKey = parts[2]
        val rsaSignature = parts[3]
        // Sits outside the try block, so anything decryptAes throws leaves execute instead of
        // becoming SERVER_FAILURE.
        val aesDecryptedData = SignedPayloadCipher.decryptAes(aesEncryptedData, aesKey, aesIVKey)
        // The signature is checked over the Base64 encoding (DEFAULT flags, which insert line
        // breaks) of the decrypted text's UTF-8 bytes, so the signer must have signed exactly that
        // form.
        val encodedData = String(
            Base64.encode(aesDecryptedData.toByteArray(Charsets.UTF_8), Base64.DEFAULT),
            Charsets.UTF_8
        )
        try {
            val verified = SignedPayloadCipher.verify(encodedData, rsaSignature, executionCommand.publicKey)
            Logger.debug("processLivenessResult-> signature verification status $verified")
            if (!verified) {
                return FeedbackMessage.SERVER_FAILURE
            }
        } catch (e: Exception) {
            Logger.error("processLivenessResult-> exception thrown ${e.message}")
            return FeedbackMessage.SERVER_FAILURE
        }

        // Stored on the command before any further check, so it is present even when the verdict
        // later fails.
        val livenessResultData: LivenessResponseData? =
            Gson().fromJson(aesDecryptedData, LivenessResponseData::class.java)
        executionCommand.livenessResultData = livenessResultData
        // Starts as SUCCESS, and each failing check below only flips it to FAILED, so all of them
        // run; the timestamp check is the exception and returns SERVER_FAILURE at once.
        var status = PureLiveStatus.SUCCESS
        if (livenessResultData == null) {
            Logger.debug("processLivenessResult-> livenessResultData is null.")
            status = PureLiveStatus.FAILED
        } else {
            if (verifyTimestampSignature(livenessResultData.tsKey) != FeedbackMessage.OK) {
                return FeedbackMessage.SERVER_FAILURE
            }
            if (livenessResultData.hashData.image != executionCommand.imageHash) {
                Logger.debug("processLivenessResult-> image hash is different.")
                status = PureLiveStatus.FAILED
            }
            // One failing image fails the whole result; e.g. one passed image and one failed image
            // give FAILED.
            for (image in livenessResultData.result.images.orEmpty()) {
                if (!image.passed) {
                    status = PureLiveStatus.FAILED
                }
            }
            val images = livenessResultData.result.images
            // A null or empty list also fails, so a response without images can never pass.
            if (images == null || images.isEmpty()) {
                Logger.debug("processLivenessResult-> image list size is zero.")
                status = PureLiveStatus.FAILED
            }
        }
        // Any FAILED status, including data that parsed to null, is reported as SPOOFING_DETECTED
        // rather than as a server error.
        return if (status == PureLiveStatus.SUCCESS) FeedbackMessage.OK else FeedbackMessage.SPOOFING_DETECTED
    }

    private fun verifyTimestampSignature(tsKey: String?): FeedbackMessage {
        // A missing or empty key skips this check and counts as OK.
        if (tsKey == null || tsKey.isEmpty()) {
            Logger.debug("verifyTimestampSignature-> ts key is null or empty, bypassing ts key")
            return FeedbackMessage.OK
        }
        try {
            // Uses the same four-part format and checks as the main payload, but decryption sits
            // inside the try here, so its exceptions also map to SERVER_FAILURE.
            val parts = Pattern.compile("\\.").split(tsKey)
            if (parts.size < 4) {
                Logger.debug("verifyTimestampSignature-> invalid ts key, ts key size is ${parts.size}")
                return FeedbackMessage.SERVER_FAILURE
            }
            val aesEncryptedData = parts[0]
            val aesIVKey = parts[1]
            val aesKey = parts[2]
            val rsaSignature = parts[3]
            val aesTSKeyDecrypted = SignedPayloadCipher.decryptAes(aesEncryptedData, aesKey, aesIVKey)
            val encodedTSKey = String(
                Base64.encode(aesTSKeyDecrypted.toByteArray(Charsets.UTF_8), Base64.DEFAULT),
                Charsets.UTF_8
            )
            val verified = SignedPayloadCipher.verify(encodedTSKey, rsaSignature, executionCommand.publicKey)
            Logger.debug("verifyTimestampSignature-> timestamp signature verification status $verified")
            if (!verified) {
                return FeedbackMessage.SERVER_FAILURE
            }
        } catch (e: Exception) {
            Logger.error("verifyTimestampSignature-> verify timestamp signature: exception thrown ${e.message}")
            return FeedbackMessage.SERVER_FAILURE
        }
        return FeedbackMessage.OK
    }

    /**
     * OK marks the result PASSED and builds XMP data from the face crops with the request id and
     * ts key; the !! throws if the crops or parsed data are missing. Any other message clears the
     * portraits and marks the result FAILED, with that message as the warning.
     */
    private fun onExecutionCompleted(message: FeedbackMessage) {
        // Fails when no internal callback has been set.
        executionInternalCallback as SDK.InternalCallback
        if (message == FeedbackMessage.OK) {
            SDK.getInstance().result.lastWarningMessage = arrayOf(FeedbackMessage.OK)
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.PASSED
            val sdk = SDK.getInstance()
            val livenessResultData = sdk.executionCommand.livenessResultData!!
            sdk.generateXMPData(sdk.faceCropList!!, livenessResultData.requestId, livenessResultData.tsKey)
        } else {
            SDK.getInstance().result.bestFaceResult.portraits.clear()
            SDK.getInstance().result.lastWarningMessage = arrayOf(message)
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.FAILED
        }
        // The handler is set to null after one call, so a later timeout or a repeated completion
        // only logs.
        if (SDK.getInstance().completionHandler != null) {
            SDK.getInstance().completionHandler!!.onCompleted(SDK.getInstance().result)
            SDK.getInstance().completionHandler = null
        } else {
            Logger.debug("ExecutionInternalCallback-> onExecutionCompleted(): completionHandler is null!")
        }
        Logger.debug("submitFaceForLivenessCheck(onExecutionCompleted)-> face liveness result sent to client application.")
        Logger.flush(SDK.getInstance().context)
    }

    /**
     * feedbackTimeout is in SECONDS, clamped to the range 30..255.
     * @param feedbackTimeout
     */
    fun setFeedbackWaitTime(feedbackTimeout: Int) {
        Logger.debug("ExecutionFeedback.setFeedbackWaitTime() invoked with timeout:$feedbackTimeout Seconds.")
        if (feedbackTimeout < 30) {
            this.feedbackTimeout =
                30
        } else if (feedbackTimeout > 255) {
            this.feedbackTimeout = 255
        } else {
            this.feedbackTimeout = feedbackTimeout
        }
    }

    fun setExecutionInternalCallback(executionInternalCallback: SDK.InternalCallback?) {
        this.executionInternalCallback = executionInternalCallback
    }

    fun setHandler(executionFeedbackHandler: ExecutionFeedbackHandler?) {
        this.executionFeedbackHandler = executionFeedbackHandler
    }

    fun getExecutionFeedbackHandler(): ExecutionFeedbackHandler? = executionFeedbackHandler

    fun startFeedbackWaitTimer() {
        Logger.debug("startFeedbackWaitTimer() invoked.")

        // Drops any earlier countdown, so at most one timeout is pending.
        countdownTimer.cancel()
        countdownTimer = Timer()
        countdownTimer.schedule(object : TimerTask() {
            // Runs on the main thread. It mirrors the failure path of onExecutionCompleted with
            // SERVER_TIMEOUT, then sends TIMEOUT feedback for the first processing liveness check,
            // with elapsed time equal to its timeoutSec, only when that list is non-empty.
            private fun notifyTimeout() {
                // Fails when no internal callback has been set.
                executionInternalCallback as SDK.InternalCallback
                SDK.getInstance().result.bestFaceResult.portraits.clear()
                SDK.getInstance().result.lastWarningMessage = arrayOf(FeedbackMessage.SERVER_TIMEOUT)
                SDK.getInstance().result.bestFaceResult.status = ProcessStatus.FAILED
                val builder = Feedback.newFeedback()
                val status = ProcessStatus.TIMEOUT
                val processingLivenessChecks = SDK.getInstance().liveness.processingLivenessChecks
                val check: LivenessCheck? =
                    if (processingLivenessChecks != null && processingLivenessChecks.isNotEmpty())
                        processingLivenessChecks[0].code
                    else null
                assert(processingLivenessChecks != null)
                if (processingLivenessChecks != null && processingLivenessChecks.isNotEmpty()) {
                    val timeoutSec = processingLivenessChecks[0].timeoutSec
                    builder.livenessCheckState = LivenessCheckState(check, timeoutSec, timeoutSec.toFloat(), status)
                    val feedback = builder.build()
                    SDK.getInstance().feedbackHandler?.onFeedback(feedback)
                }
                if (SDK.getInstance().completionHandler != null) {
                    SDK.getInstance().completionHandler!!.onCompleted(SDK.getInstance().result)
                    SDK.getInstance().completionHandler = null
                } else {
                    Logger.debug("ExecutionInternalCallback-> onExecutionFeedbackTimeout(): completionHandler is null!")
                }
                Logger.debug("submitFaceForLivenessCheck(onExecutionFeedbackTimeout)-> face liveness result sent to client application.")
                Logger.flush(SDK.getInstance().context)
            }

            // Runs on the timer's thread; the flag is checked again after posting because execute
            // may run between the post and the main-thread callback.
            override fun run() {
                Logger.debug("startFeedbackWaitTimer(): TIMER STOPPED.")
                if (!isTimerCancelled) {
                    Handler(Looper.getMainLooper()).post {
                        if (!isTimerCancelled) {
                            notifyTimeout()
                        }
                    }
                }
            }
        }, feedbackTimeout * 1000L)
    }

    /**
     * Implemented by callers, stored through setHandler and read back through
     * getExecutionFeedbackHandler.
     */
    @Keep
    interface ExecutionFeedbackHandler {
        fun onExecutionFeedback(executionFeedback: String?)
    }
}
