/*
 * Hosts one of three top-up or transfer flows, choosing the navigation graph and toolbar title
 * from a string extra in the launching intent. A missing or unknown extra logs and closes the
 * screen at once. The public beneficiary and transfer fields hold state for the flow, and
 * getTransferDetails reads transfer without the exception an unassigned lateinit would throw. Step
 * changes reach the progress layout in this activity's view through updateProgressBar.
 */
package com.bridenix.personalbanking.transfer.payit.views

import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Transfer
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class AddAndTransferActivity : NavigationComponentActivity(), ProgressInternationalUpdateListener {
    /**
     * Both fields are lateinit, so reading one before it has been assigned throws.
     */
    lateinit var beneficiary:Beneficiary
    lateinit var transfer:Transfer

    /**
     * These are the extra key and the three values it accepts; FabPrepaidCardActivity sends
     * EDIRHAM under BENEFICIARY_TYPE.
     */
    companion object {
        const val BENEFICIARY_TYPE = "beneficiary.type"
        const val PAYIT = "flow_PAYIT"
        const val EDIRHAM = "flow_EDIRHAM"
        const val DUBAI_FIRST = "flow_DUBAI_FIRST"
    }

    override fun isUplift() = true

    /**
     * Setting the graph on the host's controller navigates to that graph's start destination, so
     * the flow begins as soon as this runs.
     */
    private fun setupNavigation(navigationId: Int) {
        val host:NavHostFragment = this.supportFragmentManager.findFragmentById(R.id.payit_host_fragment) as NavHostFragment
        val navController = host.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(navigationId)
        host.navController.graph = graph
    }

    /**
     * Returns null rather than throwing when transfer was never assigned.
     */
    fun getTransferDetails(): Transfer? = if (this::transfer.isInitialized) transfer else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_and_transfer)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_layout)
        val title = getString(R.string.transfer_title_addBeneficiary)
        setupToolbar(toolbar, R.menu.menu_single_help, title)
        enableBackNavigation()
        // A null intent or an absent extra gives null here and falls to the else branch.
        when(intent?.getStringExtra(BENEFICIARY_TYPE)) {
            PAYIT -> {
                setToolBarTitle(getString(R.string.transfer_flow_payit))
                setupNavigation(R.navigation.payit_navigation)
            }
            EDIRHAM -> {
                setToolBarTitle(getString(R.string.transfer_flow_edirhamTopup))
                setupNavigation(R.navigation.e_dirham_navigation)
            }
            DUBAI_FIRST -> {
                setToolBarTitle(getString(R.string.transfer_flow_dubaiFirstTopup))
                setupNavigation(R.navigation.dubai_first_navigation)
            }
            else -> {
                Log.d(AddAndTransferActivity::class.java.simpleName, "No Beneficiary type found")
                finish()
            }
        }
    }

    /**
     * The view is looked up on every call, so the activity layout must contain this id.
     */
    override fun updateProgressBar(state: FabInternationalProgressTopLayout.STEPPER_STATE) {
        val fabInternationalProgresslayout = findViewById<FabInternationalProgressTopLayout>(R.id.fabInternationalProgresslayout)
        fabInternationalProgresslayout.updateProgressBar(state)
    }

}
