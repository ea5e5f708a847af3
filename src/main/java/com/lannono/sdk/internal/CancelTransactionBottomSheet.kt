/*
 * Bottom sheet of reject options a challenge screen shows: reject the transaction, or cancel it.
 * Either choice is handed to the hosting authentication screen and closes the sheet.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callsign.api.LayoutIds
import callsign.api.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CancelTransactionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.cancelTransactionSheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ViewIds.reject_button).setOnClickListener {
            (activity as? AuthenticationContract.Host)?.reject()
            dismiss()
        }
        view.findViewById<View>(ViewIds.sheetCancel).setOnClickListener {
            (activity as? AuthenticationContract.Host)?.cancel()
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CancelTransactionBottomSheet()
    }
}
