/*
 * The apply-for-a-product journey's first step, pushed by ApplyNewProductActivity with the product
 * and flow names in its arguments, and for a loan deferral the setup answer and the chosen loan.
 */
package com.bridenix.personalbanking.applynewproduct.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.loan.responses.LoanDetail
import com.bridenix.personalbanking.models.loan.responses.SetupLoanDeferralResponse

class ApplyNewProductMasterFragment : Fragment() {

    var setupLoanDeferralResponse: SetupLoanDeferralResponse? = null
    var selectedLoan: LoanDetail? = null
    var selectedSubProduct: StaticData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_apply_new_product_master, container, false)
}
