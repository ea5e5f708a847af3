/*
 * Hosts an offer-detail bottom sheet inside a see-through activity. onCreate reads the offer and
 * an animation flag from the intent, and offerClicked shows the sheet and ties the activity's
 * lifetime to it, so dismissing the sheet also closes the activity with a slide-out transition.
 */
package com.bridenix.personalbanking.faboffers.v2.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.models.Offer

class OffersDetailsActivity : NavigationComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate, because the window is set up from the
        // current theme during that call.
        setTheme(R.style.NoTitle)
        super.onCreate(savedInstanceState)
        // Activity.setTranslucent exists only from API 30, so older devices get only the
        // transparent window background set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setTranslucent(true)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // If the "offer_details" extra is absent, a default Offer is shown instead. The animation
        // flag defaults to false.
        offerClicked(intent?.getParcelableExtra<Offer>("offer_details") ?: Offer(),
                     intent.getBooleanExtra("animateBottomToTop", false))
    }

    private fun offerClicked(offer: Offer, animation: Boolean) {
        val instance = OffersDetailsBottomSheetDialog.getInstance(offer, animation)
        // Finishing here stops the empty transparent activity from staying on top once the sheet
        // is gone. The exit animation is applied right after finish so that it replaces the
        // default close transition.
        instance.setOnDismissListener {
            finish()
            overridePendingTransition(R.anim.from_left_to_center, R.anim.from_center_to_bottom)
        }
        supportFragmentManager?.let { instance.show(it, OffersDetailsBottomSheetDialog::class.java.simpleName) }
    }

    override fun isUplift(): Boolean {
        return true
    }
}
