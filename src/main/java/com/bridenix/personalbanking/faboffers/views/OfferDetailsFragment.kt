/*
 * One offer's details FabOfferDetailsActivity shows, made for the offer, which it keeps as its
 * argument.
 */
package com.bridenix.personalbanking.faboffers.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.Offer

class OfferDetailsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(offer: Offer?) = OfferDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable("offer_details", offer) }
        }
    }
}
