/*
 * Lets the first fragment in the R.id.content host react to the back button through
 * NavBackClickListener before the normal back handling runs. A screen that sets its content
 * through data binding hands out that binding.
 */
package com.bridenix.personalbanking.common.builders

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.views.NavBackClickListener

abstract class NavigationComponentActivity : AbstractActivity(), DataBindingScreen {

    /** The data binding a screen set its content with (DataBindingUtil.setContentView); none here. */
    override fun getBinding(): ViewDataBinding? = null

    override fun onBackPressed() {
        var navHostFragment: Fragment? =
            this.supportFragmentManager.findFragmentById(R.id.content)
        // Only the first child fragment is checked. A missing host or an empty list gives null, so
        // no callback runs.
        var currentFragment = navHostFragment?.childFragmentManager?.fragments?.let {
            if (it.size > 0) {
                it[0]
            } else {
                null
            }
        }
        if (currentFragment is NavBackClickListener) {
            (currentFragment).onNavBackPressed()
        }

        // This runs in every case, so the fragment's callback cannot cancel the default back
        // behaviour.
        super.onBackPressed()
    }
}
