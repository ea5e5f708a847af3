/*
 * Lists the prepaid card introduction's items, each with its title and description.
 */
package com.bridenix.personalbanking.transfer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.transfer.bean.AdpayInitialModel

/**
 * Rows index straight into items, so getItemCount and onBindViewHolder agree only while that list
 * stays as it was when the adapter was given it.
 */
class AdPayMenuListAdapter(private val context: Context, private val items: List<AdpayInitialModel>) :
    RecyclerView.Adapter<AdPayMenuListAdapter.ViewHolder>() {

    /**
     * Both text views are looked up once per holder and reused on every rebind, so binding only
     * sets text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_adpay_title)
        val description: TextView = view.findViewById(R.id.tv_adpay_description)
    }

    /**
     * Passing parent with attachToRoot false lets the row keep its layout's own parameters while
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adpay_menu, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position runs from 0 to items.size minus one, as getItemCount reports.
        holder.title.text = items[position].title
        holder.description.text = items[position].description
    }

    override fun getItemCount(): Int = items.size
}
