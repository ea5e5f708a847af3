/*
 * Dialogs shown for what the back end answers: the request to update an expired or missing
 * document, as the app's bottom sheet with the answer's message and one button.
 */
package com.bridenix.personalbanking.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.models.BottomSheetParams

object ServerApiDialogs {
    @JvmStatic
    fun showUpdateDocumentDialog(
        activity: FragmentActivity,
        errorMsg: String,
        title: String,
        buttonText: String,
        icon: Int?,
        positiveButtonHandler: View.OnClickListener?
    ) {
        val params = BottomSheetParams(
            icon = icon ?: 0,
            title = title,
            bodies = listOf(errorMsg),
            primaryButtonText = buttonText,
            topIconShown = icon != null
        )
        val sheet = GenericBottomSheetDetails.getInstance(params)
        positiveButtonHandler?.let { sheet.setPrimaryButtonListener(it) }
        sheet.isCancelable = false
        sheet.show(activity.supportFragmentManager, "GenericBottomSheet")
    }
}
