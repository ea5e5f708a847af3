/*
 * Picks the transfer flow from the concrete type of the beneficiary that launched the screen, and
 * passes stepper updates from its fragments to the top progress widget. onCreate reads the
 * serialized beneficiary and maps each supported subtype to its own navigation resource.
 * setupNavigation then inflates that graph, attaches the beneficiary to it and installs it on the
 * host fragment. The transfer field is assigned from outside this class, and transferDetails lets
 * callers read it before that without failing.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.transfer.views

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.DubaiFirstCardBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalInstantBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalWalletBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.PayItBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.PrePaidCardBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Transfer
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class TransferMainActivity : NavigationComponentActivity(), ProgressInternationalUpdateListener {

    /**
     * Set only in onCreate from the BENEFICIARY_DETAILS extra; stays null when the extras or that
     * key are absent.
     */
    var beneficiary: Beneficiary? = null

    lateinit var transfer: Transfer

    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so the isInitialized check makes this return null
     * until transfer has been set.
     */
    val transferDetails: Transfer?
        get() = if (this::transfer.isInitialized) transfer else null

    private fun setupNavigation(beneficiary: Beneficiary, navigationId: Int) {
        val host: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(navigationId)
        // The beneficiary becomes the default value of the graph argument "Beneficiary". It is
        // added before the graph is assigned, because assigning it navigates straight to the start
        // destination.
        graph.addArgument("Beneficiary", NavArgument.Builder().setDefaultValue(beneficiary).build())
        host.navController.graph = graph
    }

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_main)
        setupToolbar(findViewById(R.id.toolbar), R.drawable.ic_close_dark, getString(R.string.done))
        enableBackNavigation()
        beneficiary = intent?.extras?.getSerializable(BENEFICIARY_DETAILS) as Beneficiary?
        beneficiary?.let {
            // A null beneficiary or an unlisted subtype matches no branch, so the host keeps
            // whatever graph it already had.
            when (it) {
                is InternationalWalletBeneficiary -> setupNavigation(it, R.navigation.transfer_wallet_navigation)
                is InternationalInstantBeneficiary -> setupNavigation(it, R.navigation.transfer_instant_navigation)
                is PayItBeneficiary -> setupNavigation(it, R.navigation.transfer_payit_navigation)
                is PrePaidCardBeneficiary -> setupNavigation(it, R.navigation.transfer_triplea_navigation)
                is DubaiFirstCardBeneficiary -> setupNavigation(it, R.navigation.transfer_dubai_first_navigation)
                else -> {}
            }
        }
    }

    override fun updateProgressBar(state: FabInternationalProgressTopLayout.STEPPER_STATE) {
        // The widget is looked up again on every update instead of being cached in a field.
        findViewById<FabInternationalProgressTopLayout>(R.id.progressITXTCIP).updateProgressBar(state)
    }

    companion object {
        const val BENEFICIARY_DETAILS = "beneficiary_details"
    }
}
