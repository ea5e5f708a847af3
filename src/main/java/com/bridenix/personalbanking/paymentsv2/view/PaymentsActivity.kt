/*
 * Base for payment flow screens: subclasses supply the progress bar and two flow flags, while this
 * class keeps the payment data and the successful transfer response, subscribes to menu toolbar
 * actions on creation, and shows or hides the shared progress bar.
 */
package com.bridenix.personalbanking.paymentsv2.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.widgets.CustomAlertDialog
import com.bridenix.personalbanking.models.paymentNtransfers.responses.ExecutePaymentTransferResponse
import com.bridenix.personalbanking.payments.beans.NewPaymentBean

abstract class PaymentsActivity : NavigationComponentActivity() {
    private var mCurrentProgressStep = 0

    lateinit var paymentSuccessResponse: ExecutePaymentTransferResponse
    var paymentData: NewPaymentBean = NewPaymentBean()
    lateinit var customAlertDialog: CustomAlertDialog

    companion object {
        const val REWARD_PAYER = "payer.reward"
    }

    override fun isUplift(): Boolean {
        return true
    }

    /**
     * Returns null until paymentSuccessResponse is assigned, so callers can check for a result
     * without hitting the lateinit exception.
     */
    val paymentSuccessResults: ExecutePaymentTransferResponse?
        get() = if (::paymentSuccessResponse.isInitialized) paymentSuccessResponse else null

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onMenuAction = PaymentsOnCreateCallback(this)
        // Throws if menuToolbarPublisher is null; the subscription is handed to setDisposable.
        menuToolbarPublisher!!.subscribe(onMenuAction).also { d -> setDisposable(d) }
    }

    fun setFlowProgress(progress: Int) {
        mCurrentProgressStep = progress
        progressView?.progress = progress
        showProgressView()
    }

    abstract val progressView: ProgressBar?

    abstract val isAutomaticPayment: Boolean

    abstract val isAddNewPayment: Boolean

    /**
     * Only a GONE bar is made visible; an INVISIBLE one stays as it is, and a null progressView
     * makes this a no-op.
     */
    fun showProgressView() {
        progressView?.let {
            if (it.visibility == View.GONE) it.visibility = View.VISIBLE
        }
    }

    fun hideProgressView() {
        progressView?.let {
            it.visibility = View.GONE
        }
    }
}
