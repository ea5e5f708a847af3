/*
 * Hosts the ADPF flow in a navigation host, with the shared toolbar menu and close-dialog message.
 * It also changes Back so that leaving the add-beneficiary screen closes the whole task.
 */
package com.bridenix.personalbanking.adpf.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.adpf.view.beneficiary.AdpfAddBeneficiaryFragment
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity

class AdpfHomeActivity : NavigationComponentActivity() {

    override fun isUplift(): Boolean = true

    /**
     * If the nav host's first child fragment is AdpfAddBeneficiaryFragment, Back calls
     * finishAffinity and closes every activity in the task. Otherwise it uses the default
     * handling. If the nav host has no child fragments, Back does nothing.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // This cast throws if the container is empty or holds a fragment other than a
        // NavHostFragment.
        val navHostFragment = fragment as NavHostFragment
        val frags = navHostFragment.childFragmentManager.fragments
        if (frags.isNotEmpty() && navHostFragment.childFragmentManager.fragments.size >= 1) {
            if (navHostFragment.childFragmentManager.fragments[0] is AdpfAddBeneficiaryFragment) {
                finishAffinity()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adpf_home)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(
            toolbar, R.menu.toolbar_menu_v2,
            getString(R.string.truck_close_dialog_msg)
        )
        enableBackNavigation()
        setToolBarTitle(getString(R.string.adpf_landing_header))
    }
}
