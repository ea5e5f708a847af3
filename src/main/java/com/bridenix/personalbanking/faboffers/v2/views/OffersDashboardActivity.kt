/*
 * Hosts the shopping offers dashboard. onCreate sets up the toolbar, handles the launch intent,
 * then pushes a new OffersDashboardFragment. When the intent carries offer details, the details
 * screen opens with the same extras, and the dashboard is still created.
 */
package com.bridenix.personalbanking.faboffers.v2.views

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router

class OffersDashboardActivity : NavigationComponentActivity() {

    private var offerDashboardFragment: OffersDashboardFragment? = null
    /**
     * Holds the bottomsheet launch extra, which is false when absent.
     */
    private var viewAllShopSmartOffersFlag = false
    override fun isUplift() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_dashboard)

        val toolbar: Toolbar = findViewById(R.id.toolbar_recent_transaction)
        setupToolbar(toolbar, R.drawable.back, getString(R.string.find_offers))
        enableBackNavigation()
        setToolBarTitle(getString(R.string.title_shopping_offers))
        processIncomingIntent(intent)
        offerDashboardFragment = OffersDashboardFragment()
        pushFragment(offerDashboardFragment!!)

    }

    private fun processIncomingIntent(intent: Intent) {
        viewAllShopSmartOffersFlag = intent.getBooleanExtra(
            "bottomsheet",
            false
        )
        // Only the presence of the parcel is checked, and the whole extras bundle is forwarded to
        // the details screen.
        if (intent.getParcelableExtra<Parcelable>("offer_details") != null) {
            val bundle = intent.extras
            Router.SHOPSMART_OFFER_DETAILS.navigateToActivity(this,true,bundle)
        }

    }


}
