/*
 * Hosts the change transfer limit flow and shows a stepper progress bar above it. onCreate reads a
 * TransferLimitSetupResponse from the transferLimitSetup intent extra into a public field, binds
 * the progress view, sets up the toolbar and then installs the navigation graph starting at the
 * change limit screen. Fragments in the flow can show or hide the progress view and push stepper
 * states to it through updateProgressBar.
 */
package com.bridenix.personalbanking.settings.transferlimit.views

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.models.transferlimit.response.TransferLimitSetupResponse
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class ChangeTransferLimitActivity : NavigationComponentActivity(),
    ProgressInternationalUpdateListener {

    override fun isUplift(): Boolean = true

    /**
     * Null when the extra is missing or holds another Parcelable type, because the cast uses as?.
     */
    var transferLimitSetupResponse: TransferLimitSetupResponse? = null

    /**
     * lateinit, so the progress methods throw if they are called before onCreate binds it.
     */
    private lateinit var progressView: FabInternationalProgressTopLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_transfer_limit)
        transferLimitSetupResponse =
            intent.getParcelableExtra<Parcelable>("transferLimitSetup") as? TransferLimitSetupResponse

        progressView = findViewById(R.id.progressView)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val pbImageButton = getString(R.string.button_close)
        setupToolbar(toolbar, R.menu.ic_close, pbImageButton)
        enableBackNavigation()
        hideCloseIcon()
        setNavigationGraph()
    }

    fun showProgressView() {
        progressView.isVisible = true
    }

    override fun updateProgressBar(stepperState: FabInternationalProgressTopLayout.STEPPER_STATE?) {
        // Forwards the state unchanged, null included, to the progress view.
        progressView.updateProgressBar(stepperState)
    }

    fun hideProgressBar() {
        progressView.isVisible = false
    }

    private fun setNavigationGraph() {
        val navController: NavController =
            Navigation.findNavController(this, R.id.tabs_host_fragment)

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.change_transfer_limit_navigation_graph)
        graph.setStartDestination(R.id.navigation_change_limit)
        navController.graph = graph
    }
}
