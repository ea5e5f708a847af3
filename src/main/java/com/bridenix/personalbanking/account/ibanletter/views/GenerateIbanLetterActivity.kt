/*
 * Shows the IBAN letter screen: it inflates the layout, sets up the centered-title toolbar, turns
 * on back navigation and sets the title from a string resource.
 */
package com.bridenix.personalbanking.account.ibanletter.views

import android.os.Bundle
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2

class GenerateIbanLetterActivity : NavigationComponentActivity() {

    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity must finish its setup before the layout and toolbar are attached to
        // it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_iban_letter)
        setupToolbar(findViewById<CenteredTitleToolbarV2>(R.id.toolbar))
        enableBackNavigation()
        setToolBarTitle(getString(R.string.account_ibanletter_title))
    }

}
