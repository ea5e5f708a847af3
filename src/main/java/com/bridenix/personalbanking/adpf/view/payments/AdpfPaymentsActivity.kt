/*
 * Runs the payments flow through a navigation-component graph under a toolbar with a close label,
 * a back arrow, a payments title and a progress bar. onCreate binds the layout with
 * DataBindingUtil and configures the toolbar. It then installs the graph into the NavHostFragment
 * from that layout and passes the intent's extras as the start destination's arguments. The public
 * methods let other code report progress, hide the bar or toggle the back arrow, and all of them
 * go through the same binding.
 */
package com.bridenix.personalbanking.adpf.view.payments

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.databinding.ActivityAdpfPaymentsBinding

class AdpfPaymentsActivity : NavigationComponentActivity() {

    private lateinit var _binding: ActivityAdpfPaymentsBinding
    private var mCurrentProgressStep = 0
    /**
     * This is a read-only view of the lateinit _binding, so reading it before onCreate assigns the
     * binding throws UninitializedPropertyAccessException.
     */
    private val layoutBinding: ActivityAdpfPaymentsBinding
        get() = _binding
    /**
     * The extras are read once on first access and then cached; the value is null when the intent
     * carried none, and the graph then starts with no arguments.
     */
    private val bundle: Bundle? by lazy { intent.extras }

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil inflates the layout and attaches it in one call, so the nav host
        // container it declares exists before setupNavigation looks it up.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_adpf_payments)
        initToolbar()
        setupNavigation()
    }

    private fun initToolbar() {
        layoutBinding.toolbarLayout.screenProgressbar.visibility = View.VISIBLE
        setupToolbar(layoutBinding.toolbarLayout.toolbar, -1, getString(R.string.str_close))
        enableBackNavigation()
        showBackNavigation(R.drawable.ic_back_vector)
        val toolbarTitle = getString(R.string.str_payments)
        this.setToolBarTitle(toolbarTitle)
    }

    private fun setupNavigation() {
        // The cast throws if the id finds no fragment, or finds a fragment that is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_adpf_payments) as NavHostFragment
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater
        val navGraph = graphInflater.inflate(R.navigation.nav_graph_adpf_payments)
        // Inflating the graph in code lets the intent extras be handed to setGraph as the start
        // destination's arguments.
        navHostFragment.navController.setGraph(navGraph, bundle)
    }

    private fun showProgressView() {
        // Only a GONE bar is revealed, so a bar made INVISIBLE elsewhere stays hidden.
        if (layoutBinding.toolbarLayout.screenProgressbar.visibility == View.GONE) {
            layoutBinding.toolbarLayout.screenProgressbar.visibility = View.VISIBLE
        }
    }

    fun hideProgressView() {
        if (layoutBinding.toolbarLayout.screenProgressbar.visibility == View.VISIBLE) {
            layoutBinding.toolbarLayout.screenProgressbar.visibility = View.GONE
        }
    }

    /**
     * The value goes to the toolbar bar and the bar is then revealed, which undoes an earlier
     * hideProgressView call.
     */
    fun setFlowProgress(progress: Int) {
        this.mCurrentProgressStep = progress
        layoutBinding.toolbarLayout.screenProgressbar.progress = progress
        this.showProgressView()
    }

    fun showToolbarBackArrow(show: Boolean) {
        if (show) {
            // The same back drawable that initToolbar sets is reused, so toggling the arrow back
            // on looks identical.
            layoutBinding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_back_vector)
        } else {
            layoutBinding.toolbarLayout.toolbar.navigationIcon = null
        }
    }
}
