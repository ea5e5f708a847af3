/*
 * The rewards campaign's information points, one bullet line each.
 */
package com.bridenix.personalbanking.home.fabrewards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.widgets.PbTextView

/**
 * Binds each string of the list given at construction to one inflated row, in list order; the
 * adapter offers no way to replace that list, so a new set of points needs a new adapter.
 */
class RewardsCampaignInformationAdapter(private val points: List<String>) :
    RecyclerView.Adapter<RewardsCampaignInformationAdapter.PointViewHolder>() {

    class PointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so binding a row doesn't search the view tree again.
         */
        val point: PbTextView = view.findViewById(R.id.tv_rewards_point)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PointViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_rewards_campaign_information, parent, false)
    )

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.point.text = points[position]
    }

    override fun getItemCount() = points.size
}
