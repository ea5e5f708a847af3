/*
 * Shows a document-upload fragment under a toolbar titled for an expired Emirates ID. onCreate
 * inflates and sets the binding, then enables back navigation. initView then sets the toolbar,
 * forces a white title and pushes KYCDocumentUploadMasterFragment, so the public methods work only
 * after onCreate. Other code can then switch the title with setToolbarText, toggle the back arrow,
 * and report progress through setFlowProgress, which also reveals the bar. No method here hides
 * the bar, so once it is shown it stays visible.
 */
package com.bridenix.personalbanking.adpf.view.beneficiary.self

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.databinding.ActivityUpdatesEmiratesIdBinding
import com.bridenix.personalbanking.personaldetails.views.KYCDocumentUploadMasterFragment

class AdpfUpdateEmiratesIdActivity : NavigationComponentActivity() {

    private lateinit var layoutBinding: ActivityUpdatesEmiratesIdBinding
    lateinit var toolbar: Toolbar
    private var mCurrentProgressStep = 100

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = ActivityUpdatesEmiratesIdBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        enableBackNavigation()
        initView()
    }

    private fun initView() {
        setupToolbar(layoutBinding.toolbarLayout.toolbar, 2131623948, getString(R.string.str_close))
        this.setToolBarTitle(getString(R.string.str_emirates_id_expired))
        // The title text takes the app's white colour resource rather than the toolbar's own text
        // colour.
        layoutBinding.toolbarLayout.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        // The fragment is pushed only after the toolbar is configured, so the first screen opens
        // with its title already in place.
        pushFragment(KYCDocumentUploadMasterFragment())
    }

    private fun showProgressView() {
        // Only a GONE bar is made visible; an INVISIBLE bar stays hidden.
        if (layoutBinding.toolbarLayout.screenProgressbar.visibility == View.GONE) {
            layoutBinding.toolbarLayout.screenProgressbar.visibility = View.VISIBLE
        }
    }

    /**
     * The bar's value is set first and then the bar is revealed, so the first call both fills and
     * shows it.
     */
    fun setFlowProgress(progress: Int) {
        this.mCurrentProgressStep = progress
        layoutBinding.toolbarLayout.screenProgressbar.progress = progress
        this.showProgressView()
    }

    /**
     * This replaces the expired-ID title set in initView, and nothing here restores that title.
     */
    fun setToolbarText() {
        layoutBinding.toolbarLayout.toolbar.title = getString(R.string.uaeIDScanner)
    }

    fun showToolbarBackArrow(show: Boolean) {
        if (show) {
            layoutBinding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_back_vector)
        } else {
            layoutBinding.toolbarLayout.toolbar.navigationIcon = null
        }
    }
}
