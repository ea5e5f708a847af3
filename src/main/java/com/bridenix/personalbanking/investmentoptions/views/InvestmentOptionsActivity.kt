/*
 * Opens the investment options screen: once the layout and toolbar are set up, it inflates the
 * investment navigation graph into the activity's nav host and makes InvestmentHoldingFragment the
 * first screen shown.
 */
package com.bridenix.personalbanking.investmentoptions.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity

class InvestmentOptionsActivity : NavigationComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_investment_option_services)
        val toolbar = findViewById<Toolbar>(R.id.tb_settings)
        val navigationIcon = getString(R.string.properties_settings_navigationIcon)
        setupToolbar(toolbar, R.drawable.fab_ic_arrow_right, navigationIcon)
        enableBackNavigation()
        val title = getString(R.string.invest_header_title)
        setToolBarTitle(title)
        setNavigationGraph()

    }

    override fun isUplift(): Boolean {
        return true
    }

    private fun setNavigationGraph() {
        // The nav host must already be in the inflated layout, so this has to run after
        // setContentView.
        val navController = Navigation.findNavController(this, R.id.nav_investmentOptions)
        val navGraph = navController.navInflater.inflate(R.navigation.investment_service_navigation_graph)
        // Overrides the graph's own start destination before the graph is handed to the
        // controller.
        navGraph.setStartDestination(R.id.InvestmentHoldingFragment)
        navController.graph = navGraph
    }

}
