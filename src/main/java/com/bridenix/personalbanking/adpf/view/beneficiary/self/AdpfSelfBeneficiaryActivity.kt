/*
 * Hosts a beneficiary screen under a toolbar that carries a close label, a back arrow, a title and
 * a progress bar. onCreate inflates the binding, sets it as content, then configures the toolbar,
 * so every other method relies on onCreate having run first. Its public methods let other code
 * report flow progress, hide the bar or toggle the back arrow. They also expose the type string
 * passed in the launching intent.
 */
package com.bridenix.personalbanking.adpf.view.beneficiary.self

import android.os.Bundle
import android.view.View

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.databinding.ActivityAdpfSelfBenificiaryBinding

class AdpfSelfBeneficiaryActivity : NavigationComponentActivity() {

    private lateinit var layoutBinding: ActivityAdpfSelfBenificiaryBinding
    private var mCurrentProgressStep = 100

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = ActivityAdpfSelfBenificiaryBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initToolbar()
    }

    private fun initToolbar() {
        // The bar is shown before any step reports progress, so it appears from the first screen.
        layoutBinding.toolbarView.screenProgressbar.visibility = View.VISIBLE
        setupToolbar(layoutBinding.toolbarView.toolbar, -1, getString(R.string.str_close))
        enableBackNavigation()
        showBackNavigation(R.drawable.ic_back_vector)
        val toolbarTitle = getString(R.string.str_modify_subscription)
        this.setToolBarTitle(toolbarTitle)
    }

    private fun showProgressView() {
        // Only a GONE bar is revealed; an INVISIBLE bar is left as it is.
        if (layoutBinding.toolbarView.screenProgressbar.visibility == View.GONE) {
            layoutBinding.toolbarView.screenProgressbar.visibility = View.VISIBLE
        }
    }

    fun hideProgressView() {
        if (layoutBinding.toolbarView.screenProgressbar.visibility == View.VISIBLE) {
            layoutBinding.toolbarView.screenProgressbar.visibility = View.GONE
        }
    }

    /**
     * The step is stored and the bar is updated, then the bar is revealed, so calling this after
     * hideProgressView brings the bar back.
     */
    fun setFlowProgress(progress: Int) {
        this.mCurrentProgressStep = progress
        layoutBinding.toolbarView.screenProgressbar.progress = progress
        this.showProgressView()
    }

    fun showToolbarBackArrow(show: Boolean) {
        if (show) {
            layoutBinding.toolbarView.toolbar.setNavigationIcon(R.drawable.ic_back_vector)
        } else {
            // Passing true later restores the same back drawable that initToolbar sets.
            layoutBinding.toolbarView.toolbar.navigationIcon = null
        }
    }

    /**
     * The extra is read from the intent on every access; Kotlin's toString on a null String? gives
     * the text "null", so a missing extra yields that text rather than null.
     */
    val benefType: String
        get() = intent.getStringExtra("BENEFICIARY_TYPE").toString()
}
