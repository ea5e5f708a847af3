/*
 * The new-to-bank products the customer may apply for, one row per eligible journey, named by its
 * product; a tap on a row hands its journey to onItemClick.
 */
package com.bridenix.personalbanking.customeronboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.productselector.OnboardingJourneyEligibility

class NtbProductsListAdapter(
    private val onItemClick: (OnboardingJourneyEligibility) -> Unit
) : ListAdapter<OnboardingJourneyEligibility, NtbProductsListAdapter.ProductViewHolder>(DIFF) {

    /**
     * The item layout's root must itself be a TextView; otherwise the cast in onCreateViewHolder
     * throws.
     */
    class ProductViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ntb_product, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.setText(productName(item.journey))
        /**
         * The listener is replaced on every bind, so a recycled row reports the item it now shows.
         */
        holder.title.setOnClickListener { onItemClick(item) }
    }

    /**
     * Islamic variants share the conventional product's name; a null or any other journey falls
     * back to the bundle name. For example, NTB_CC_ISL gives ntb_product_credit_card.
     */
    private fun productName(journey: DocumentScanJourneyFlow?): Int = when (journey) {
        DocumentScanJourneyFlow.NTB_CASA, DocumentScanJourneyFlow.NTB_CASA_ISL -> R.string.ntb_product_account
        DocumentScanJourneyFlow.NTB_CC, DocumentScanJourneyFlow.NTB_CC_ISL -> R.string.ntb_product_credit_card
        DocumentScanJourneyFlow.NTB_CASA_AND_CC -> R.string.ntb_product_account_and_card
        DocumentScanJourneyFlow.NTB_CASA_AND_PIL, DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL -> R.string.ntb_product_account_and_loan
        else -> R.string.ntb_product_bundle
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OnboardingJourneyEligibility>() {
            // Rows are matched by journey, so two entries with the same journey count as the same
            // row.
            override fun areItemsTheSame(oldItem: OnboardingJourneyEligibility, newItem: OnboardingJourneyEligibility) =
                oldItem.journey == newItem.journey

            // Contents are compared by journey alone, so a change to any other field of an item
            // does not rebind its row.
            override fun areContentsTheSame(oldItem: OnboardingJourneyEligibility, newItem: OnboardingJourneyEligibility) =
                oldItem.journey == newItem.journey
        }
    }
}
