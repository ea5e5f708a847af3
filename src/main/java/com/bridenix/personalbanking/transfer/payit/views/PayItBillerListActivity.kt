/*
 * Shows billers through a PayItListFragment and lets the toolbar's edit item switch a delete mode
 * on and off. Menu clicks arrive through a subscription made in onCreate and released in
 * onDestroy. Every state change goes through toggleDeleteMode, which keeps the flag, the item's
 * Done or Edit label and the fragment in step. Coming back to the screen always leaves delete
 * mode.
 */
package com.bridenix.personalbanking.transfer.payit.views

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.views.INavigationUpClickListener

import la.b_2

class PayItBillerListActivity : AbstractActivity(), INavigationUpClickListener,
    TopUpBeneficiaryListener {

    /**
     * Assigned in onCreateOptionsMenu; while it is still null, toggles update the flag and the
     * fragment but not the label.
     */
    private var mEditMenu: MenuItem? = null
    private var mPayItListFragment : PayItListFragment? = null
    private var menuItemClickDisposable : b_2? = null
    private var isInDeleteMode : Boolean = false

    override fun handleToolbarBackAction() {
        backToHome(this)
    }

    override fun onBeneficiariesAvailable(available: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payit_biller_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_layout)
        val title = getString(R.string.transfer_billers_title)
        toolbar.title = title
        setupToolbar(toolbar, R.menu.menu_payit_list_toolbar)
        enableBackNavigation(this)
        isInDeleteMode = false
        addPayItFragment()


        // When the publisher is null no subscription is made, and the edit item then has no
        // effect. Only the edit item is handled, and each click inverts the current mode.
        menuItemClickDisposable = getMenuToolbarPublisher()?.E { menuItem ->
            if (menuItem.itemId == R.id.edit) {
                toggleDeleteMode(!isInDeleteMode)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_payit_list_toolbar, menu)
        mEditMenu = menu.findItem(R.id.edit)
        return true
    }


    /**
     * Resets delete mode so the list never resumes in an editing state, for example after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()

        if (isInDeleteMode) {
            toggleDeleteMode(false)
        }
    }


    /**
     * The subscription is disposed only if one exists and it has not already been disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (menuItemClickDisposable != null && menuItemClickDisposable !=null ) {
            if (!menuItemClickDisposable!!.d()) menuItemClickDisposable!!.dispose()
        }
    }

    /**
     * The listener is attached before the fragment is pushed.
     */
    private fun addPayItFragment() {
        mPayItListFragment = PayItListFragment()
        mPayItListFragment?.setBeneficiariesListener(this)
        pushFragment(mPayItListFragment!!)
    }

    /**
     * Gives the one path that changes delete mode, keeping the flag, the menu title and the
     * fragment in agreement.
     */
    private fun toggleDeleteMode(isEnabled: Boolean) {
        isInDeleteMode = isEnabled
        mEditMenu?.title = if (isEnabled) getString(R.string.common_action_done)
        else getString(R.string.common_action_edit)
        mPayItListFragment?.setDeleteMode(isInDeleteMode)
    }

}
