/*
 * The ShopSmart offer's details, given the offer (offer_details) and the ShopSmart base URL
 * (shopsmart_base_url) as its arguments by ShopSmartOfferDetailsActivity; no caller names a
 * member of it.
 */
package com.bridenix.personalbanking.faboffers.v2.views

import androidx.fragment.app.Fragment

class ShopSmartOffersDetailsFragment : Fragment()
