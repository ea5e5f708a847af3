/*
 * Hosts the EFR KYC update flow in a Navigation component graph. onCreate sets the layout, hides
 * the close icon, and configures the toolbar with a back icon, an error-coloured title and back
 * navigation. It then installs kyc_efr_stepone_graph starting at the step-one fragment and passes
 * the launching intent's extras as start arguments. changeToolbarStyle and setToolbarStatubarColor
 * restyle the same toolbar later. Both depend on the lateinit toolbar assigned in onCreate, so
 * they must not run before it.
 */
package com.bridenix.personalbanking.personaldetails.views.efrKyc

import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.dsk.views.ToolbarStyler
import com.bridenix.personalbanking.models.DefaultAPIResponse
import android.os.Bundle

class KycEfrHostActivity : NavigationComponentActivity(), ToolbarStyler {

    private val contentView: Int
        get() = R.layout.activity_kyc

    lateinit var toolbar: CenteredTitleToolbar
    private val toolbarTitle: String
        get() = getString(R.string.personal_details_appbar_title)

    var defaultAPIResponse: DefaultAPIResponse? = null

    private fun handleCloseIcon() {
        hideCloseIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        handleCloseIcon()
        // This must be assigned before setupToolbar and every later toolbar call. Reading the
        // lateinit earlier throws UninitializedPropertyAccessException.
        toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.ic_back, getString(R.string.kyc_efr_back))
        // The initial title colour is supportError until changeToolbarStyle replaces it.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.supportError))

        setToolBarTitle(toolbarTitle)
        enableBackNavigation()
        kycEfrUpdateStepOneFragment()
    }

    private fun kycEfrUpdateStepOneFragment() {
        // The cast is to a non-null type, so it throws if the layout has no fragment with id
        // kyc_nav_host.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.kyc_nav_host) as NavHostFragment

        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.kyc_efr_stepone_graph)
        val navController = navHostFragment.navController
        // Setting the start destination before setGraph overrides whatever start the graph XML
        // declares.
        graph.setStartDestination(R.id.kycStepOneEfrFragment)

        // The intent extras become the start fragment's arguments. A null bundle means no
        // arguments.
        navController.setGraph(graph, intent.extras)
    }

    override fun changeToolbarStyle(textTitleColor: Int, navIcon: Int, bgColor: Int) {
        toolbar.setTitleTextColor(ContextCompat.getColor(this, textTitleColor))
        // -1 is the sentinel that removes the navigation icon. Any other value is used as a
        // drawable resource id. textTitleColor and bgColor are colour resource ids resolved
        // through ContextCompat, not ARGB values.
        if (navIcon == -1) {
            toolbar.navigationIcon = null
        } else {
            toolbar.setNavigationIcon(navIcon)
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(this, bgColor))
    }

    fun setToolbarStatubarColor() {
        toolbar.setBackgroundResource(R.drawable.common_toolbar_dsk_bg)
        // This flag lets the window draw the status bar background, so the statusBarColor
        // assignment below takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor)
        window.setBackgroundDrawableResource(R.drawable.common_toolbar_dsk_bg)
    }
}
