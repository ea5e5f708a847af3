/*
 * Hosts the prepaid card application screens and keeps one ApplyPrepaidCard instance in a public
 * field that those screens can share. onCreate sets the toolbar and its title, then colours the
 * toolbar from the product type in the intent. Last, it closes the screen unless the cached
 * e-Dirham origination flag is true. The progress layout is looked up by id on every call instead
 * of being cached, so the helpers work at any point after setContentView.
 */
package com.bridenix.personalbanking.applynewproduct.applyprepaidcard.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.applynewproduct.applyprepaidcard.model.ApplyPrepaidCard
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class ApplyPrePaidCardActivity : NavigationComponentActivity(), ProgressInternationalUpdateListener {
    var applyPrepaidCard = ApplyPrepaidCard()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_pre_paid_card)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), R.menu.generic_menu)
        enableBackNavigation()
        setToolBarTitle(getString(R.string.title_apply_now_prepaid_card))

        val productTypeCode = intent?.getStringExtra("product_type_code")

        // The match ignores case, so "islamic" also gets the blue toolbar. A missing extra falls
        // through to the primary colour.
        if (productTypeCode != null && productTypeCode.equals("ISLAMIC", true)) {
            setToolbarColor(R.color.blue)
        } else {
            setToolbarColor(R.color.primary)
        }
        // Close the screen unless e-Dirham origination is enabled
        if (AppCache.data["enable_edirham_origination"] == null ||
                AppCache.data["enable_edirham_origination"] as Boolean == false) {
            finish()
        }
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE, which is applied to
     * the stepper unchanged.
     */
    fun showHideProgressBar(visibility: Int) {
        findViewById<FabInternationalProgressTopLayout>(R.id.progress_bar).visibility = visibility
    }

    override fun updateProgressBar(currentState: FabInternationalProgressTopLayout.STEPPER_STATE) {
        findViewById<FabInternationalProgressTopLayout>(R.id.progress_bar).updateProgressBar(currentState)
    }
}
