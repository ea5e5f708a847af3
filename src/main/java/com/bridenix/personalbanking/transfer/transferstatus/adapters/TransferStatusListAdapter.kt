/*
 * The transfer-status rows: beneficiary, amount and status; a tap hands the transfer and its
 * position to the listener.
 */
package com.bridenix.personalbanking.transfer.transferstatus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.transfer.response.TransferStatus

/**
 * Keeps the list it was last given and redraws from it; the list is only ever replaced whole,
 * through updateTransferStatusList, never edited item by item here.
 */
class TransferStatusListAdapter(
    private var transferStatusList: List<TransferStatus>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<TransferStatusListAdapter.ViewHolder>() {

    /**
     * Finds the row's three text views once, when the row is inflated, so binding a reused row
     * does not search its layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val beneficiary: TextView = view.findViewById(R.id.transfer_status_beneficiary)
        val amount: TextView = view.findViewById(R.id.transfer_status_amount)
        val status: TextView = view.findViewById(R.id.transfer_status_status)
    }

    /**
     * Every row is redrawn, as notifyDataSetChanged reports no finer change.
     */
    fun updateTransferStatusList(list: List<TransferStatus>) {
        transferStatusList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer_status, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = transferStatusList[position]
        holder.beneficiary.text = item.beneficiaryName
        // Joins whichever of currency and amount are non-null with a space: "AED" and 250 give
        // "AED 250", and a null currency leaves just "250".
        holder.amount.text = listOfNotNull(item.currency, item.amount).joinToString(" ")
        holder.status.text = item.status
        // The position is read at tap time, not bind time, so it follows any later moves of the
        // row.
        holder.itemView.setOnClickListener { listener.onItemClick(item, holder.adapterPosition) }
    }

    override fun getItemCount() = transferStatusList.size
}
