/*
 * The ShopSmart offer's details ShopsmartOfferDetailActivity shows, made for one offer and the
 * ShopSmart base URL, which it keeps as its arguments.
 */
package com.bridenix.personalbanking.faboffers.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.Offer

class ShopsmartOfferDetailsFragment : Fragment() {

    companion object {
        fun newInstance(offer: Offer, shopSmartBaseUrl: String) = ShopsmartOfferDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("offer_details", offer)
                putString("shopsmart_base_url", shopSmartBaseUrl)
            }
        }
    }
}
