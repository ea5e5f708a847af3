/*
 * Shows a screen that inflates activity_menu, sets up its toolbar with a back icon and title,
 * turns on back navigation, and then pushes a new BurgerMenuFragment as its content.
 */
package com.bridenix.personalbanking.menu.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity

class MenuActivity : AbstractActivity() {

    /**
     * This is always true for every instance and has no backing field.
     */
    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // Set Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar_burger_menu)
        val toolbarMenuIcon = getString(R.string.default_string)
        setupToolbar(toolbar, R.drawable.ic_burger_menu_back, toolbarMenuIcon)
        // Set title text
        setToolBarTitle(getString(R.string.burger_menu_title))
        enableBackNavigation()
        // Each onCreate call builds and pushes a new fragment, including when the activity is
        // recreated.
        with(BurgerMenuFragment()) {
            pushFragment(this)
        }
    }
}
