/*
 * The sheet shown before a new-to-bank journey starts: what the customer needs at hand (the
 * Emirates ID card, a phone that reads it over NFC) and the countries the journey may be applied
 * from. Continue closes it and hands the journey, its reference id and those countries to the
 * listener.
 */
package com.bridenix.personalbanking.productselector.prejourney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.productselector.PreRequisiteDetails
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PsPreJourneyInstructionsBottomSheet : BottomSheetDialogFragment() {
    private var listener: PreJourneyButtonOnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_pre_journey_instructions, container, false)
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val journey = args.getSerializable(JOURNEY) as DocumentScanJourneyFlow
        @Suppress("DEPRECATION")
        val countries = args.getParcelableArrayList<StaticData>(ALLOWED_COUNTRIES)
        if (!countries.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.pre_journey_countries).text =
                getString(R.string.pre_journey_allowed_countries, countries.joinToString { it.description ?: it.code ?: "" })
        }
        view.findViewById<View>(R.id.pre_journey_continue).setOnClickListener {
            dismiss()
            listener?.onContinueClick(journey, args.getString(REFERENCE_ID), countries, null, null)
        }
        return view
    }

    companion object {
        private const val JOURNEY = "journey"
        private const val REFERENCE_ID = "referenceId"
        private const val ALLOWED_COUNTRIES = "allowedCountries"

        /** preRequisiteDetails names nothing the sheet shows beyond its fixed list. */
        @JvmStatic
        fun newInstance(
            listener: PreJourneyButtonOnClickListener,
            journeyFlow: DocumentScanJourneyFlow,
            referenceId: String?,
            allowedCountries: List<StaticData>?,
            preRequisiteDetails: PreRequisiteDetails?
        ): PsPreJourneyInstructionsBottomSheet = PsPreJourneyInstructionsBottomSheet().also {
            it.listener = listener
            it.arguments = Bundle().apply {
                putSerializable(JOURNEY, journeyFlow)
                putString(REFERENCE_ID, referenceId)
                allowedCountries?.let { countries -> putParcelableArrayList(ALLOWED_COUNTRIES, ArrayList(countries)) }
            }
        }
    }
}
