/*
 * Runs a face liveness scan screen whose logic sits in native methods. Three SDK callback fields
 * forward scan results, feedback and execution messages to native handlers, and onCreate and
 * onBackPressed are native as well. The companion initializer runs when the class is initialized,
 * before any instance exists, so the library is loaded before any of these methods can be called.
 */
package com.bridenix.personalbanking.efr.liveliness

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvabex.mfl.face.MFLView
import com.fenvabex.mfl.face.Result
import com.fenvabex.mfl.face.SDK
import com.fenvabex.mfl.face.command.ExecutionFeedback
import com.fenvabex.mfl.face.liveness.LivenessCheck
import com.fenvabex.mfl.face.model.Feedback
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.widgets.PbTextView

import csnogznemu.Loader

class LivenessScanActivity : AbstractActivity() {
    private var tvBottomText: PbTextView? = null
    private var progressWithBottomText: ConstraintLayout? = null
    private var mflView: MFLView? = null
    private var isOncompleteCalled = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var livelinessCheck: LivenessCheck

    /**
     * Built during construction, so it receives this activity before onCreate has run.
     */
    private val eventBusEndLivenessListener = EventBusEndLivenessListener(this)

    /**
     * Each handler is one object per activity that only passes its argument to the native method
     * of matching name.
     */
    private val completionHandler: SDK.CompletionHandler =
        SDK.CompletionHandler { result -> onScanCompleted(result!!) }

    private val feedbackHandler: SDK.FeedbackHandler =
        SDK.FeedbackHandler { feedback -> onFeedback(feedback!!) }

    private val executionHandler: ExecutionFeedback.ExecutionFeedbackHandler =
        object : ExecutionFeedback.ExecutionFeedbackHandler {
            override fun onExecutionFeedback(message: String?) = this@LivenessScanActivity.onExecutionFeedback(message!!)
        }

    private external fun onScanCompleted(result: Result)

    private external fun onFeedback(feedback: Feedback)

    private external fun onExecutionFeedback(message: String)

    private external fun printLog(tag: String)

    external override fun onCreate(savedInstanceState: Bundle?)

    private external fun initializeViews()

    private external fun setLivenessChecks()

    private external fun hideProgressDialogWithBottomText()

    private external fun showProgressDialogWithBottomText(message: String)

    external override fun onBackPressed()

    companion object {
        // Loads the native library that implements this class's methods.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(2136213370)
            Loader.l(1484026124)
        }

        // Has no backing field; every read calls the native getter.
        val LIVELINESS_CHECK_KEY: String
            external get
    }
}
