/*
 * The Islamic page of ApplyForOurProductsActivity: the products of ISLAMIC_PRODUCT_GROUP.
 */
package com.bridenix.personalbanking.applynewproduct.views

import com.bridenix.personalbanking.applynewproduct.views.ApplyProductFabFragment.Companion.withProducts
import com.bridenix.personalbanking.models.bank.response.StaticData

class ApplyProductFabIslamicFragment : ApplyProductFabFragment() {
    companion object {
        /**
         * This goes through the shared withProducts, so the products sit under the same PRODUCTS
         * key and the parent's onCreateView lists them, while the caller still gets the Islamic
         * type back.
         */
        fun applyProductFabIslamicFragmentInstance(products: List<StaticData?>?): ApplyProductFabIslamicFragment =
            ApplyProductFabIslamicFragment().withProducts(products)
    }
}
