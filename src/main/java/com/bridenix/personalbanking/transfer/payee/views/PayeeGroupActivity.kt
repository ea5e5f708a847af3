/*
 * Opens the payee transfer graph at the group transaction screen. The payee code and list of
 * payees from the launching intent are passed in as start arguments. onCreate fills both fields
 * before it calls setNavigationGraph, because the argument bundle is built from them.
 */
package com.bridenix.personalbanking.transfer.payee.views

import android.os.Build
import android.os.Bundle
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.models.payeetransfer.response.Payee

class PayeeGroupActivity : NavigationComponentActivity() {

    private var payeeList: ArrayList<Payee> = arrayListOf()
    private var payeeCode: String = ""

    private fun setNavigationGraph() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val graph = navController.navInflater.inflate(R.navigation.payee_transfer_nav)
        graph.setStartDestination(R.id.payeeGroupTransactionFragment)
        val bundle = Bundle()
        bundle.putString("PAYEE_CODE", payeeCode)
        bundle.putParcelableArrayList("PAYEE_DATA", payeeList)
        // Passing the bundle to setGraph makes these the arguments of the start destination.
        navController.setGraph(graph, bundle)
    }

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payee_group)
        setupToolbar(findViewById(R.id.toolbar), R.drawable.ic_close_dark, getString(R.string.done))
        enableBackNavigation()
        // The value is read from "DYNAMIC_OFFER_ID" but sent on as "PAYEE_CODE". It is empty when
        // missing.
        payeeCode = intent?.extras?.getString("DYNAMIC_OFFER_ID") ?: ""
        payeeList = intent?.extras?.let {
            // API 33 and later use the typed overload; older versions use the untyped one. A
            // missing bundle or key gives an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("PAYEE_DATA", Payee::class.java)
            } else {
                it.getParcelableArrayList<Payee>("PAYEE_DATA")
            }
        } ?: arrayListOf()
        setNavigationGraph()
    }
}
