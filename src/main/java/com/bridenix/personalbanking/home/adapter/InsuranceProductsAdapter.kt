/*
 * The insurance products list: one row per product with its name; a tapped row goes to the
 * listener (onInsuranceClicked).
 */
package com.bridenix.personalbanking.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.insuranceproducts.response.InsuranceProductsModel

/**
 * setList keeps a copy of the products and setOnItemClickListener holds one listener; binding a
 * row fills its name from the product at that position and wires a tap to hand that same product
 * to the listener.
 */
class InsuranceProductsAdapter : RecyclerView.Adapter<InsuranceProductsAdapter.ViewHolder>() {
    private var list: List<InsuranceProductsModel> = emptyList()
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onInsuranceClicked(insuranceProductsModel: InsuranceProductsModel?)
    }

    fun setList(list: List<InsuranceProductsModel>) {
        // A copy, so changes the caller makes to its list afterwards don't reach the rows.
        this.list = ArrayList(list)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvProductName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_insurance_product, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = list[position]
        // A product without a name shows its code instead; with both null the row's text is empty.
        holder.name.text = product.productName ?: product.productCode
        // The listener is read when the tap happens, so one set after binding still gets it; with
        // none set, the tap does nothing.
        holder.itemView.setOnClickListener { listener?.onInsuranceClicked(product) }
    }
}
