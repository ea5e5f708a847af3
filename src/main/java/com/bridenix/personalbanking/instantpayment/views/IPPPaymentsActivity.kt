/*
 * Hosts the instant-payment flows in one activity and picks the flow from an IPPType passed in the
 * intent extras. onCreate must bind the layout first, then read the type, then set up the toolbar,
 * then inflate the navigation graph, because the later steps use the binding and the type. The
 * type decides the toolbar title, whether the toolbar and progress bar are hidden, and which
 * navigation graph is loaded. Fragments can then drive the shared progress bar, the back arrow and
 * the call-sign-error back flag through the public methods.
 */
package com.bridenix.personalbanking.instantpayment.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.databinding.ActivityIppPaymentsBinding
import com.bridenix.personalbanking.instantpayment.utils.IPPType

class IPPPaymentsActivity : AbstractDaggerActivity() {

    companion object {
        const val CURRENT_ACTIVE_IPP_TYPE = "CURRENT_ACTIVE_IPP_TYPE"
    }

    /**
     * Stays null when the extras lack the key; every when block below then falls back to the
     * send-money title and graph.
     */
    var currentActiveIppType: IPPType? = null
    /**
     * Starts false and is changed only through setBackNavigationOnCallSignErrorFlag;
     * stopBackNavigationOnCallSignError returns it.
     */
    private var backNavigationOnCallSignErrorFlag = false
    private var mCurrentProgressStep = 0

    /**
     * Read once on first use; the same extras are also handed to the navigation graph as its start
     * arguments.
     */
    private val bundle: Bundle? by lazy { intent.extras }

    private lateinit var _binding: ActivityIppPaymentsBinding

    private val layoutBinding: ActivityIppPaymentsBinding
        get() = _binding

    private fun getBundleExtras() {
        if (bundle != null && bundle!!.containsKey(CURRENT_ACTIVE_IPP_TYPE)) {
            // The extra is cast straight to IPPType, so any other value stored under this key
            // throws ClassCastException.
            currentActiveIppType = bundle!!.get(CURRENT_ACTIVE_IPP_TYPE) as IPPType
        }
    }

    private fun initToolbar() {
        setupToolbar(
            layoutBinding.toolbarLayout.toolbar,
            R.drawable.ic_get_help_white,
            getString(R.string.get_help_support_i)
        )
        enableBackNavigation()
        showBackNavigation(R.drawable.ic_back_arrow)
        // Request money hides only the toolbar, while scan-to-pay and requested payment also hide
        // the progress bar; the other types keep both visible.
        when (currentActiveIppType) {
            IPPType.SEND_MONEY -> setToolBarTitle(getString(R.string.ipp_title_send_money))
            IPPType.REQUEST_MONEY -> {
                hideToolbar()
                setToolBarTitle(getString(R.string.ipp_title_ask_money))
            }
            IPPType.SCAN_TO_PAY -> {
                hideToolbar()
                hideProgressView()
                setToolBarTitle(getString(R.string.ipp_title_scan_to_pay))
            }
            IPPType.REQUESTED_PAYMENT -> {
                hideToolbar()
                hideProgressView()
                setToolBarTitle(getString(R.string.ipp_title_requested_payment))
            }
            IPPType.SEND_AGAIN -> setToolBarTitle(getString(R.string.ipp_title_send_again))
            IPPType.UNENROLL -> setToolBarTitle(getString(R.string.ipp_title_unenroll))
            IPPType.UPDATE_MISMATCHED_MOBILE -> setToolBarTitle(getString(R.string.ipp_title_update_mobile))
            IPPType.COMING_SOON -> setToolBarTitle(getString(R.string.ipp_title_coming_soon))
            else -> setToolBarTitle(getString(R.string.ipp_title_send_money))
        }
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        var graphId = R.navigation.graph_ipp_send_money

        // graphId keeps its send-money default for SEND_MONEY, a null type and any unlisted type.
        when (currentActiveIppType) {
            IPPType.REQUEST_MONEY -> {
                graphId = R.navigation.graph_ipp_ask_money
            }
            IPPType.SCAN_TO_PAY -> {
                graphId = R.navigation.graph_ipp_scan_pay
            }
            IPPType.REQUESTED_PAYMENT -> {
                graphId = R.navigation.graph_ipp_requested_payment
            }
            IPPType.SEND_AGAIN -> {
                graphId = R.navigation.graph_ipp_send_again
            }
            IPPType.UNENROLL -> {
                graphId = R.navigation.graph_ipp_unenroll
            }
            IPPType.UPDATE_MISMATCHED_MOBILE -> {
                // Mobile re-registration starts with the progress bar at 50 and makes it visible,
                // after initToolbar has already run.
                setFlowProgress(50)
                graphId = R.navigation.graph_ipp_reregister
            }
            IPPType.COMING_SOON -> {
                graphId = R.navigation.graph_ipp_coming_soon
            }
            else -> {
            }
        }
        val graph = navInflater.inflate(graphId)
        // The intent extras become the graph's start-destination arguments, so fragments receive
        // CURRENT_ACTIVE_IPP_TYPE and any other extras.
        navHostFragment.navController.setGraph(graph, bundle)
    }

    private fun showProgressView() {
        // Switches only from GONE to VISIBLE; a bar that is INVISIBLE is left as it is.
        if (layoutBinding.toolbarLayout.screenProgressbar.visibility == View.GONE) {
            layoutBinding.toolbarLayout.screenProgressbar.visibility = View.VISIBLE
        }
    }

    fun hideProgressView() {
        // Switches only from VISIBLE to GONE, so calling it twice does no harm.
        if (layoutBinding.toolbarLayout.screenProgressbar.visibility == View.VISIBLE) {
            layoutBinding.toolbarLayout.screenProgressbar.visibility = View.GONE
        }
    }

    override fun isUplift(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initToolbar and setupNavigation, because both read views
        // from it.
        _binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_ipp_payments
        )
        // Get Info from Bundle Extras
        getBundleExtras()
        // This method configures componenets of Toolbar
        initToolbar()
        setupNavigation()
    }

    fun setBackNavigationOnCallSignErrorFlag(backNavigationOnCallSignErrorFlag: Boolean) {
        this.backNavigationOnCallSignErrorFlag = backNavigationOnCallSignErrorFlag
    }

    /**
     * Sets the bar's progress and always shows it, even after initToolbar hid it for scan-to-pay
     * or requested payment.
     */
    fun setFlowProgress(progress: Int) {
        mCurrentProgressStep = progress
        layoutBinding.toolbarLayout.screenProgressbar.progress = progress
        showProgressView()
    }

    fun showToolbarBackArrow(show: Boolean) {
        if (show) {
            (layoutBinding.toolbarLayout.toolbar as Toolbar).setNavigationIcon(R.drawable.ic_back_arrow)
        } else {
            // Clearing the navigation icon removes the back arrow; passing true puts the
            // back-arrow drawable back.
            layoutBinding.toolbarLayout.toolbar.navigationIcon = null
        }
    }

    /**
     * Returns the flag set by fragments, so the base activity's back handling follows the current
     * flow step.
     */
    override fun stopBackNavigationOnCallSignError(): Boolean {
        return backNavigationOnCallSignErrorFlag
    }


}
