/*
 * Base of the top-up beneficiary lists (Pay It, e-Dirham prepaid cards, Dubai First cards): the
 * screen hosting one hands it the listener told whether beneficiaries are there, and switches its
 * delete mode.
 */
package com.bridenix.personalbanking.transfer.payit.views

import androidx.fragment.app.Fragment

abstract class BaseTopUpBeneficiariesFragment : Fragment() {

    /** The listener under the name TopUpBeneficiariesActivity implements it by. */
    interface TopUpBeneficiaryListener : com.bridenix.personalbanking.transfer.payit.views.TopUpBeneficiaryListener

    var beneficiariesListener: com.bridenix.personalbanking.transfer.payit.views.TopUpBeneficiaryListener? = null
        private set
    var isInDeleteMode = false
        private set

    fun setBeneficiariesListener(listener: com.bridenix.personalbanking.transfer.payit.views.TopUpBeneficiaryListener) {
        beneficiariesListener = listener
    }

    fun setDeleteMode(deleteMode: Boolean) {
        isInDeleteMode = deleteMode
    }
}
