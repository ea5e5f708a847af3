/*
 * The details of one term deposit, pushed by DepositActivity with the deposit's number; no caller
 * names another member of it.
 */
package com.bridenix.personalbanking.home.opentermdeposit.views

import androidx.fragment.app.Fragment

class MyDepositDetailFragment : Fragment() {

    private var depositNumber: String? = null

    fun setDepositNumber(depositNumber: String?) {
        this.depositNumber = depositNumber
    }
}
