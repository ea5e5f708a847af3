/*
 * The international beneficiary rows: nickname and number, with an edit button; in delete mode
 * each row shows its delete button instead. A tap on the row, the edit or the delete button hands
 * the beneficiary to the listener.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary

class InternationalBeneficiariesAdapter(
    private var beneficiaries: List<Beneficiary>,
    private val listener: BeneficiaryItemClickListener
) : RecyclerView.Adapter<InternationalBeneficiariesAdapter.ViewHolder>() {

    private var isDeleteMode = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nickName: TextView = view.findViewById(R.id.tv_beneficiary_nick_name)
        val number: TextView = view.findViewById(R.id.tv_beneficiary_number)
        val edit: View = view.findViewById(R.id.iv_edit_beneficiary)
        val delete: View = view.findViewById(R.id.iv_delete_beneficiary)
    }

    fun updateBeneficiaryList(list: List<Beneficiary>) {
        beneficiaries = list
        notifyDataSetChanged()
    }

    /** Switches the rows to or from delete mode, redrawing those on screen (up to lastVisible). */
    fun updateDeleteBeneficiaryMode(isDeleteMode: Boolean, lastVisible: Int) {
        this.isDeleteMode = isDeleteMode
        notifyItemRangeChanged(0, minOf(lastVisible + 1, itemCount).coerceAtLeast(0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_international_beneficiary, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val beneficiary = beneficiaries[position]
        holder.nickName.text = beneficiary.nickName
        holder.number.text = beneficiary.number
        holder.edit.visibility = if (isDeleteMode) View.GONE else View.VISIBLE
        holder.delete.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onBeneficiaryItemClick(beneficiary) }
        holder.edit.setOnClickListener { listener.onEditBeneficiaryItemClick(beneficiary) }
        holder.delete.setOnClickListener { listener.onDeleteBeneficiaryItemClick(beneficiary) }
    }

    override fun getItemCount() = beneficiaries.size
}
