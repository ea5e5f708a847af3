/*
 * Hosts the instant payment enrollment flow. onCreate binds the layout, captures the redirection
 * target and Emirates ID number from the launch intent, installs the enrollment navigation graph
 * and configures the toolbar. Public methods drive a linear progress bar in the toolbar, toggle
 * the back arrow and recolor the status bar. Flow values are exposed as properties, with the two
 * intent values writable only inside this class.
 */
package com.bridenix.personalbanking.instantpayment.views.enrollment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.databinding.ActivityIppEnrollmentBinding
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary

class IPPEnrollmentActivity : AbstractDaggerActivity() {
    private lateinit var _binding: ActivityIppEnrollmentBinding
    /**
     * Last value passed to setFlowProgress; starts at 0.
     */
    private var mCurrentProgressStep: Int = 0
        private val layoutBinding: ActivityIppEnrollmentBinding
            get() = _binding

        /**
         * Set only in onCreate from the intent; null when the extra was not supplied.
         */
        var redirectionTarget: String? = null
            private set
        var emiratesIdNumber: String? = null
            private set

        var beneficiary: Beneficiary? = null

        private fun setupNavigation(navigationId: Int) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.ipp_nav_host_container) as NavHostFragment

            /* Extracting the graph */

            val navController = navHostFragment.navController
            val graphInflater = navController.navInflater
            val navGraph = graphInflater.inflate(navigationId)

            /* Setting up navigation */
            navHostFragment.navController.setGraph(navGraph)
        }

        private fun initToolbar() {
            with(layoutBinding) {
                val toolbar = layoutBinding.toolbarLayout.toolbar
                setupToolbar(
                        toolbar,
                        R.menu.menu_close,
                        getString(R.string.ipp_dashboard_title)
                )
                // Runs after setupToolbar, so this string is the last title applied.
                setToolBarTitle(getString(R.string.incoming_transfer_settings))
                enableBackNavigation()
                showBackNavigation(R.drawable.ic_arrow_back)
            }
        }

        private fun showLineProgressView() {
            // Only GONE switches to VISIBLE; a bar left INVISIBLE stays hidden.
            if (_binding.toolbarLayout.screenProgressbar.visibility == View.GONE) {
                _binding.toolbarLayout.screenProgressbar.visibility = View.VISIBLE
            }
        }

        fun setFlowProgress(progress: Int) {
            mCurrentProgressStep = progress
            // ProgressBar clamps the value to its range, so with a max of 100,
            // setFlowProgress(120) shows 100 while mCurrentProgressStep keeps 120.
            _binding.toolbarLayout.screenProgressbar.progress = progress
            showLineProgressView()
        }

        fun hideLineProgressView() {
            // Mirrors showLineProgressView: only VISIBLE becomes GONE, so an INVISIBLE bar is left
            // as is.
            if (_binding.toolbarLayout.screenProgressbar.visibility == View.VISIBLE) {
                _binding.toolbarLayout.screenProgressbar.visibility = View.GONE
            }
        }

        fun showToolbarBackArrow(show: Boolean) {
            if (show) {
                _binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            } else {
                // Passing true restores the same arrow drawable that initToolbar sets.
                _binding.toolbarLayout.toolbar.navigationIcon = null
            }
        }

        override fun isUplift() = true

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            _binding = DataBindingUtil.setContentView(this, R.layout.activity_ipp_enrollment)
            redirectionTarget = intent.getStringExtra(
                "REDIRECTION_TARGET"
            )
            emiratesIdNumber = intent.getStringExtra(
                "EMIRATES_ID_NUMBER"
            )
            // The layout must already be set so the nav host fragment can be found before the
            // graph is installed.
            setupNavigation(R.navigation.ipp_enrollment_nav)
            enableBackNavigation()
            initToolbar()
        }

        companion object {
            const val CURRENT_ACTIVE_IPP_TYPE = "CURRENT_ACTIVE_IPP_TYPE"
        }

        fun changeStatusBarColor(color: Int) {
            // The argument is a color resource id resolved against this context, not a raw ARGB
            // value.
            window.statusBarColor = ContextCompat.getColor(this, color)
        }
    }
