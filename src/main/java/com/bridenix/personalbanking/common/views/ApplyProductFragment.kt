/*
 * Shown by the account, card and deposit screens to a customer who holds no product of that kind:
 * the screen's title and a button that opens the apply-for-a-product journey for that kind.
 */
package com.bridenix.personalbanking.common.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.models.enums.ProductTypes

class ApplyProductFragment : AbstractFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_apply_product, container, false)
        view.findViewById<TextView>(R.id.apply_product_title).text = requireArguments().getString(ARG_TITLE)
        view.findViewById<View>(R.id.apply_product_button).setOnClickListener {
            Router.APPLY_FOR_PRODUCT_LANDING.navigateToActivity(
                requireActivity(),
                Bundle().apply { putString(ARG_PRODUCT_TYPE, requireArguments().getString(ARG_PRODUCT_TYPE)) }
            )
        }
        return view
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_PRODUCT_TYPE = "product_type"

        @JvmStatic
        fun newInstance(title: String?, productType: ProductTypes): ApplyProductFragment =
            ApplyProductFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_PRODUCT_TYPE, productType.name)
                }
            }
    }
}
