/*
 * Shows a ShopSmart offer in a screen framed by a toolbar. onCreate sets up the toolbar with a
 * cross accessibility label, a fixed title and back navigation. It then copies the offer
 * parcelable and the base URL string from the launching intent into the arguments of a new
 * ShopSmartOffersDetailsFragment and pushes it. Back presses are logged to analytics before the
 * default back handling runs.
 */
package com.bridenix.personalbanking.faboffers.v2.views

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity

/**
 * @brief  ShopSmartOfferDetailsActivity shows the details of a ShopSmart offer.
 */
class ShopSmartOfferDetailsActivity : NavigationComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopsmart_offer_details)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), 2131623948,
                     getString(R.string.accessibility_ic_cross))
        setToolBarTitle(getString(R.string.shopsmart_offer_detail_title))
        enableBackNavigation()
        var fragment: Fragment = ShopSmartOffersDetailsFragment()
        // With a null intent, the fragment is pushed with no arguments at all. If one extra is
        // missing, its key is still written with a null value, so the fragment has to accept null
        // for either entry.
        if (intent != null) {
            val args = Bundle()
            args.putParcelable("offer_details",
                               intent.getParcelableExtra<Parcelable>(
                                   "offer_details"
                               ))
            args.putString("shopsmart_base_url",
                           intent.getStringExtra("shopsmart_base_url"))
            fragment.arguments = args
        }
        pushFragment(fragment)
    }

    override fun isUplift(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // The event is logged before super.onBackPressed, so it is recorded even when the default
        // handling finishes the activity.
        GoogleAnalyticTracker.logBackPressEvent("shopsmart_click_back")
        super.onBackPressed()
    }
}
