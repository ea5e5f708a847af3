/*
 * The details of one account, pushed by AccountActivity with the account the customer tapped
 * (and SWIFT_TRANSFER_ADVICE_KEY in its arguments); no caller names another member of it.
 */
package com.bridenix.personalbanking.account.views

import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.customer.Account

class AccountDetailFragment : Fragment() {

    private var mAccount: Account? = null

    fun setmAccount(account: Account?) {
        mAccount = account
    }
}
