/*
 * Entry screen of the ADPF flow: it inflates its layout and sets up the toolbar with the menu and
 * close-dialog message. It also turns on back navigation and uses the ADPF landing header as its
 * title.
 */
package com.bridenix.personalbanking.adpf.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity

class AdpfInitialActivity : NavigationComponentActivity() {

    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adpf_initial)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(
            toolbar, R.menu.toolbar_menu_v2,
            getString(R.string.truck_close_dialog_msg)
        )
        enableBackNavigation()
        setToolBarTitle(getString(R.string.adpf_landing_header))
    }
}
