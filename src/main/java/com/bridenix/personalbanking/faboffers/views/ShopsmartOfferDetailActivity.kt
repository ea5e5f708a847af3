/*
 * Shows a ShopSmart offer detail screen. onCreate first builds a toolbar with a gold title and
 * back navigation. It then reads the offer and base URL from the intent and pushes the fragment
 * made by ShopsmartOfferDetailsFragment.newInstance. A missing offer closes the screen at once,
 * while a missing base URL is passed on as an empty string.
 */
package com.bridenix.personalbanking.faboffers.views

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.models.Offer

class ShopsmartOfferDetailActivity : AbstractDaggerActivity() {

    /**
     * This stays null until initToolBar assigns it, which is why the title colour is applied
     * through a safe call.
     */
    var toolbar: CenteredTitleToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v2_shopsmart_offer_details)
        initToolBar()
        // A null intent neither pushes a fragment nor finishes, so the screen shows only the
        // toolbar.
        if (intent != null) {
            val offer: Offer? = intent.getParcelableExtra("offer_details")
            val shopSmartBaseUrl = intent.getStringExtra("shopsmart_base_url") ?: ""
            if (offer != null) {
                val fragment = ShopsmartOfferDetailsFragment.newInstance(offer, shopSmartBaseUrl)
                pushFragment(fragment)
            } else {
                finish()
            }
        }
    }

    private fun initToolBar() {
        // This lookup only works after setContentView, because the toolbar comes from that layout.
        toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar!!, 2131623948)
        setToolBarTitle(getString(R.string.shopsmart_offer_detail_title))
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.secondaryColorPrivateBankingDarkGold))
        enableBackNavigation()
    }

    override fun onBackPressed() {
        // The event name is the same one the other ShopSmart detail screen logs, so both screens
        // are counted together.
        GoogleAnalyticTracker.logBackPressEvent("shopsmart_click_back")
        super.onBackPressed()
    }
}
