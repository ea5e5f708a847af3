/*
 * A page of ApplyForOurProductsActivity: the conventional products the back end named (the static
 * data of LEAD_PRODUCT_GROUP), one line each.
 */
package com.bridenix.personalbanking.applynewproduct.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.bank.response.StaticData

/**
 * Lists the products handed in through its arguments under PRODUCTS. It is open so that the
 * Islamic page can reuse this view code with its own products.
 */
open class ApplyProductFabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_apply_product_list, container, false)
        val list = view.findViewById<LinearLayout>(R.id.apply_product_list)
        // Missing arguments, or a value that is not an ArrayList, give an empty list. Null entries
        // are skipped, so only real products get a line.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable(PRODUCTS) as? ArrayList<StaticData?>)?.filterNotNull()?.forEach { product ->
            val item = inflater.inflate(R.layout.item_apply_product, list, false) as TextView
            item.text = product.description
            // The tag carries the product-type code, so a tapped line can be matched to its
            // product.
            item.tag = product.code
            list.addView(item)
        }
        return view
    }

    companion object {
        const val PRODUCTS = "products"

        fun applyProductFabFragmentInstance(products: List<StaticData?>?): ApplyProductFabFragment =
            ApplyProductFabFragment().withProducts(products)

        /**
         * The function is generic so that a subclass such as the Islamic fragment gets its own
         * type back.
         */
        internal fun <T : Fragment> T.withProducts(products: List<StaticData?>?): T = apply {
            // The list is copied into an ArrayList because the Bundle needs a Serializable. A null
            // list stores null, which later shows as an empty page.
            arguments = Bundle().apply { putSerializable(PRODUCTS, products?.let { ArrayList(it) }) }
        }
    }
}
