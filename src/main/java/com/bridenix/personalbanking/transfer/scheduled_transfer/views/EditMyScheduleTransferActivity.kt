/*
 * Hosts the edit flow for a scheduled transfer. It copies the TRANSFER_DETAILS parcelable from the
 * launching intent into the arguments of EditScheduleDetailFragment and pushes that fragment.
 * onSuccessDialog later pushes the success fragment on top, and updateProgressBar lets the
 * fragments drive the stepper at the top of the layout.
 */
package com.bridenix.personalbanking.transfer.scheduled_transfer.views

import android.os.Bundle
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.home.utils.Constant
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class EditMyScheduleTransferActivity : NavigationComponentActivity() , ProgressInternationalUpdateListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_to_wallet)

        setupToolbar(findViewById(R.id.toolbar), R.menu.ic_close_menu, getString(R.string.contentdesc_close));
        setToolBarTitle(getString(R.string.edit_scheduled_transfer))

        var detailFragment = EditScheduleDetailFragment()
        val bundle = Bundle()
        // If the intent lacks the extra, null is stored under the key and the fragment receives no
        // details.
        bundle.putParcelable(
            Constant.TRANSFER_DETAILS,
            intent.getParcelableExtra(Constant.TRANSFER_DETAILS)
        )
        detailFragment.arguments = bundle
        pushFragment(detailFragment)

    }

    fun onSuccessDialog() {
        val transferRecipientSuccessFragment = EditMyScheduleTransferSuccessFragment()
        pushFragment(transferRecipientSuccessFragment);
    }

    override fun updateProgressBar(progressState: FabInternationalProgressTopLayout.STEPPER_STATE?) {
        findViewById<FabInternationalProgressTopLayout>(R.id.progressTopLayout)
            .updateProgressBar(progressState)
    }
}
