/*
 * Screen for setting up a utility biller: it loads the manage-reference layout, sets a close-icon
 * toolbar with back navigation, and shows SetupUtilityBillFragment as its content.
 */
package com.bridenix.personalbanking.payments.views

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity

class UtilityBeneficiaryListActivity : AbstractActivity() {

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set first so that the toolbar lookup below finds the view.
        setContentView(R.layout.manage_reference_activity)
        val toolbar = findViewById<Toolbar>(R.id.manage_reference_toolbar)
        setupToolbar(toolbar, R.drawable.ic_close, getString(R.string.add_utility_biller))
        enableBackNavigation()
        setToolBarTitle(getString(R.string.utility_biller))

        pushFragment(SetupUtilityBillFragment())
    }

}
