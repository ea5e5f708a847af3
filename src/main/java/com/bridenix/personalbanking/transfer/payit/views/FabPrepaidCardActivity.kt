/*
 * Shows an introductory list of three prepaid-card features, plus buttons to start or dismiss.
 * onCreate builds the items from string resources and gives them to a vertical RecyclerView.
 * "Let's start" routes to TOPUP_BENEFICIARIES with the EDIRHAM flow extra that
 * AddAndTransferActivity reads. Both buttons finish this screen, so it is not left on the back
 * stack.
 */
package com.bridenix.personalbanking.transfer.payit.views

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.databinding.ActivityFabPrepaidCardBinding
import com.bridenix.personalbanking.transfer.adapter.AdPayMenuListAdapter
import com.bridenix.personalbanking.transfer.bean.AdpayInitialModel

class FabPrepaidCardActivity : NavigationComponentActivity() {


    /**
     * This is assigned in onCreate, and calling getBinding before then throws.
     */
    private lateinit var _binding: ActivityFabPrepaidCardBinding
    override fun getBinding() = _binding

    /**
     * Builds a new adapter on every call and replaces any adapter that was already attached.
     */
    private fun setAdapter(mList: List<AdpayInitialModel>){
        val adapter = AdPayMenuListAdapter(this, mList)
        binding.adpayMenuList.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_fab_prepaid_card)


        // The order of insertion is the display order: the top, cvt and tap items, each a title
        // with its description.
        val mList:ArrayList<AdpayInitialModel> = ArrayList()
        mList.add(AdpayInitialModel(getString(R.string.transfer_adp_initial_top_title),getString (R.string.transfer_adp_initial_top_desc)))
        mList.add(AdpayInitialModel( getString(R.string.transfer_adp_initial_cvt_title),getString(R.string.transfer_adp_initial_cvt_desc)))
        mList.add(AdpayInitialModel( getString(R.string.transfer_adp_initial_tap_title),getString (R.string.transfer_adp_initial_tap_desc)))
        binding.adpayMenuList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        setAdapter(mList)

        val context = this
        // This keeps a reference to the activity, because inside the lambda `this` would not refer
        // to it.
        binding.letsStartButton.setOnClickListener {
            val bundle = Bundle().apply {
                putString(AddAndTransferActivity.BENEFICIARY_TYPE, AddAndTransferActivity.EDIRHAM)
            }
            // The bundle carries the flow choice to the routed activity, and finish() drops this
            // intro so that back does not return to it.
            Router.TOPUP_BENEFICIARIES.navigateToActivity(context,bundle)
            finish()
        }
        binding.notNowButton.setOnClickListener {
            finish()
        }
    }
}
