/*
 * Runs the payment deferral journey, keeping the PaymentsDeferralData its screens share and the
 * top progress stepper. Back presses are first offered to the first child fragment of the nav host
 * fragment, which can take the press itself; otherwise the default back behaviour runs. The data
 * source is lateinit, so a screen must call the setter before any getter. onCreate caches the
 * stepper view, so the progress helpers may only be called after it.
 */
package com.bridenix.personalbanking.applynewproduct.deferpayment.views

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.applynewproduct.bean.PaymentsDeferralData
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.transfer.listener.ProgressNewUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout

class PaymentDeferralActivity : NavigationComponentActivity(),ProgressNewUpdateListener {
    /**
     * Only the first child of the host fragment is checked and asked. It is first told through
     * onNavBackPressed, then its onNavBackPress result decides whether the activity goes on with
     * the default back.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fab_details_fragment_host)
        if(fragment!=null && fragment.childFragmentManager.fragments[0] is
                        NavBackClickListener){
            val fabFragList = fragment.childFragmentManager.fragments as
                    List<Fragment>
            (fabFragList[0] as NavBackClickListener)?.let {
                it.onNavBackPressed()
                // True means the fragment dealt with back itself, so the activity neither pops nor
                // finishes.
                if(it.onNavBackPress()){
                    return
                }
            }
        }
        super.onBackPressed()
    }
    private lateinit var fabProgressLayoutView: FabNewProgressTopLayout
    /**
     * There is no initial value; the first screen that loads deferral data is expected to store it
     * here for the later screens to read.
     */
    private lateinit var paymentDataSource: PaymentsDeferralData

    fun getPaymentDeferralDataSource(): PaymentsDeferralData {
        return paymentDataSource
    }

    fun setPaymentDeferralDataSource(payments: PaymentsDeferralData) {
        paymentDataSource = payments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_deferral)

        val toolbar = findViewById<CenteredTitleToolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.menu.generic_menu)

        // The title is fixed for this journey and, unlike the loan deferral screen, does not
        // change with the theme.
        toolbar.title = getString(R.string.title_defer_payment)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        enableBackNavigation()

        fabProgressLayoutView = findViewById(R.id.progress_bar)

    }

    fun showProgressBar() {
        fabProgressLayoutView.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        fabProgressLayoutView.visibility = View.GONE
    }

    override fun updateProgressBar(currentState: FabNewProgressTopLayout.STEPPER_STATE) {
        fabProgressLayoutView.updateProgressBar(currentState)
    }
}
