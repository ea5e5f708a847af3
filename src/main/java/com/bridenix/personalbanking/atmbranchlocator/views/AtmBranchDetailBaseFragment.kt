/*
 * The details of one ATM or branch, given to it by AtmBranchDetailsActivity; its map is drawn by
 * the Google (AtmBranchDetailGmsFragment) or Huawei (AtmBranchDetailHmsFragment) variant.
 */
package com.bridenix.personalbanking.atmbranchlocator.views

import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.bank.response.AtmBranchDetail

abstract class AtmBranchDetailBaseFragment : Fragment() {

    protected var branchDetail: AtmBranchDetail? = null

    fun setBranchInformation(details: AtmBranchDetail?) {
        branchDetail = details
    }
}
