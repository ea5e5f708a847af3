/*
 * The details of an offer in a bottom sheet, opened by OffersDetailsActivity with the offer and
 * whether it slides in from the bottom; when the sheet goes away it tells the listener set on it.
 */
package com.bridenix.personalbanking.faboffers.v2.views

import android.content.DialogInterface
import android.os.Bundle
import com.bridenix.personalbanking.models.Offer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OffersDetailsBottomSheetDialog : BottomSheetDialogFragment() {

    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    companion object {
        private const val OFFER = "offer_details"
        private const val ANIMATE_BOTTOM_TO_TOP = "animateBottomToTop"

        fun getInstance(offer: Offer, animation: Boolean): OffersDetailsBottomSheetDialog {
            val dialog = OffersDetailsBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(OFFER, offer)
                putBoolean(ANIMATE_BOTTOM_TO_TOP, animation)
            }
            return dialog
        }
    }
}
