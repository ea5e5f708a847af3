/*
 * Opens the same payee transfer graph as the group screen, but starts at the amount screen with a
 * single payee. The payee code and payee from the intent are passed in as start arguments. It also
 * passes stepper updates on and lets fragments toggle the progress widget.
 */
package com.bridenix.personalbanking.transfer.payee.views

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.models.payeetransfer.response.Payee
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class PayeeTransferActivity : NavigationComponentActivity(), ProgressInternationalUpdateListener {

    private lateinit var payee: Payee
    private var payeeCode: String = ""
    /**
     * Nullable, so visibility and progress calls do nothing until onCreate has found the view.
     */
    private var progressView: FabInternationalProgressTopLayout? = null

    /**
     * With no argument, a call hides the widget.
     */
    fun setProgressVisibility(visibility: Int = View.GONE) {
        progressView?.visibility = visibility
    }

    override fun isUplift(): Boolean {

        return true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payee_transfer)
        setupToolbar(findViewById(R.id.toolbar), R.drawable.ic_close_dark, getString(R.string.done))
        enableBackNavigation()

        progressView = findViewById(R.id.progressITXTCIP)

        payeeCode = intent?.extras?.getString("DYNAMIC_OFFER_ID") ?: ""

        // A missing bundle or key falls back to Payee(). Before API 33, a parcelable of another
        // type also becomes null through as? and gets that fallback. This ensures the lateinit
        // payee is always set before setNavigationGraph reads it.
        payee = intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("PAYEE_DATA", Payee::class.java)
            } else {
                it.getParcelable<Parcelable>("PAYEE_DATA") as? Payee
            }
        } ?: Payee()
        // Must come after payee and payeeCode are assigned, since the start bundle is built from
        // them.
        setNavigationGraph()
    }

    override fun updateProgressBar(state: FabInternationalProgressTopLayout.STEPPER_STATE) {
        progressView?.updateProgressBar(state)
    }

    private fun setNavigationGraph() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val graph = navController.navInflater.inflate(R.navigation.payee_transfer_nav)
        graph.setStartDestination(R.id.payeeTransferAmountFragment)
        val bundle = Bundle()
        bundle.putString("PAYEE_CODE", payeeCode)
        bundle.putParcelable("PAYEE_DATA", payee)
        navController.setGraph(graph, bundle)
    }
}
