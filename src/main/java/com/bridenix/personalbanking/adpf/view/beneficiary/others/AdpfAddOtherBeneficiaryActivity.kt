/*
 * Hosts the flow for adding another kind of beneficiary through view binding. Fragments inside it
 * call its public methods to set the progress step, which also reveals the progress bar, and to
 * hide that bar again. They can also show or hide the toolbar's back arrow and read the
 * beneficiary type from the launching Intent. layoutBinding is set in onCreate, so calling these
 * methods earlier throws UninitializedPropertyAccessException.
 */
package com.bridenix.personalbanking.adpf.view.beneficiary.others

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.databinding.ActivityAdpfOtherBenificiaryBinding

class AdpfAddOtherBeneficiaryActivity : NavigationComponentActivity() {

    private var mCurrentProgressStep = 0
    private lateinit var layoutBinding: ActivityAdpfOtherBenificiaryBinding

    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = ActivityAdpfOtherBenificiaryBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        // The toolbar comes from the whole view tree, while the methods below change the toolbar
        // inside toolbarView in the binding.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(
            toolbar, R.menu.toolbar_menu_v2,
            getString(R.string.truck_close_dialog_msg)
        )
        enableBackNavigation()
        setToolBarTitle(getString(R.string.adpf_address_details))
    }

    /**
     * The progress bar is shown each time a step is set, so the bar reappears even after
     * hideProgressView.
     */
    fun setFlowProgress(step: Int) {
        mCurrentProgressStep = step
        layoutBinding.toolbarView.screenProgressbar.setProgress(step)
        showProgressView()
    }

    fun getBenefType(): String {
        // If the extra is missing, toString on null gives the text "null", not a null value.
        return intent.getStringExtra("BENEFICIARY_TYPE").toString()
    }

    fun showToolbarBackArrow(show: Boolean) {
        if (show) {
            layoutBinding.toolbarView.toolbar.setNavigationIcon(R.drawable.back_button)
        } else {
            // Setting the icon to null removes the back arrow from the toolbar.
            layoutBinding.toolbarView.toolbar.navigationIcon = null
        }
    }

    private fun showProgressView() {
        if (layoutBinding.toolbarView.screenProgressbar.visibility == View.GONE) {
            layoutBinding.toolbarView.screenProgressbar.visibility = View.VISIBLE
        }
    }

    fun hideProgressView() {
        if (layoutBinding.toolbarView.screenProgressbar.visibility == View.VISIBLE) {
            layoutBinding.toolbarView.screenProgressbar.visibility = View.GONE
        }
    }
}
