/*
 * Opens the account type chooser. It sets the toolbar title, gives the launching intent's extras
 * to ChooseYourAccountTypeFragment as its arguments, and pushes that fragment as the first screen.
 */
package com.bridenix.personalbanking.applynewproduct.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity

class ChooseYourAccountTypeActivity : NavigationComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_your_account)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val title = getString(R.string.title_choose_your_account_type)
        setupToolbar(toolbar, R.menu.generic_menu, title)
        val chooseYourAccountTypeFragment: Fragment = ChooseYourAccountTypeFragment()
        // The fragment reads the same keys the caller put on the intent; when there are no extras
        // it gets no arguments.
        chooseYourAccountTypeFragment.arguments = intent.extras
        pushFragment(chooseYourAccountTypeFragment)

    }

    /**
     * Overrides the base class hook to return true for this screen.
     */
    override fun isUplift(): Boolean {
        return true
    }
}
