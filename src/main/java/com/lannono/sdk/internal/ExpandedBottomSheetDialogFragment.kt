/*
 * Shows a bottom sheet dialog fragment in the bottom sheet theme from StyleIds, with its window
 * dimmed to 0.8 behind it and the sheet switched to the expanded state once the dialog appears on
 * screen.
 */
package com.lannono.sdk.internal

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import callsign.api.StyleIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog fragment that opens fully expanded over a dimmed background.
 */
open class ExpandedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int = StyleIds.bottomSheetTheme

    override fun onCreateDialog(bundle: Bundle?): Dialog =
        super.onCreateDialog(bundle).apply {
            // The state is set from the show listener, once the dialog is on screen, so the sheet
            // opens at full height rather than at its collapsed peek height.
            setOnShowListener { applyExpandedState(it) }
            window?.setDimAmount(0.8f)
        }

    companion object {
        private fun applyExpandedState(di: DialogInterface) {
            (di as BottomSheetDialog?)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

}
