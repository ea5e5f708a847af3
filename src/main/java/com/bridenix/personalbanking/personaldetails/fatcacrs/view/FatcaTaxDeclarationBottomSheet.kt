/*
 * Explains the FATCA/CRS tax declaration in a bottom sheet; its button closes it.
 */
package com.bridenix.personalbanking.personaldetails.fatcacrs.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bridenix.personalbanking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FatcaTaxDeclarationBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the bottom sheet dialog attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fatca_tax_declaration_bottom_sheet, container, false)
        // The button only dismisses the sheet; it hands no result or choice back to the screen
        // that opened it.
        view.findViewById<View>(R.id.fatcaTaxDeclarationClose).setOnClickListener { dismiss() }
        return view
    }
}
