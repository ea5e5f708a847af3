/*
 * The in-app popup of a dynamic offer: the offer's title and description with its two buttons.
 * The primary button hands the offer's action link to primaryActionClick, the secondary one its
 * secondary link to secondaryActionClick; the caller decides whether the popup closes. Closing
 * it runs onDismissListener.
 */
package com.bridenix.personalbanking.selfservice.appsflyerdeeplinkdyanamicofferinappdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.customeronboarding.model.CampaignOffer

class AppsflyerDeeplinkDynamicOfferInAppDialogFragment : DialogFragment() {
    private var offer = CampaignOffer()
    var primaryActionClick: ((String?) -> Unit)? = null
    var secondaryActionClick: ((String?) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dynamic_offer_in_app, container, false)
        view.findViewById<TextView>(R.id.dynamic_offer_title).text = offer.title
        view.findViewById<TextView>(R.id.dynamic_offer_description).text = offer.description
        bind(view.findViewById(R.id.dynamic_offer_primary), offer.primaryButtonText) {
            primaryActionClick?.invoke(offer.actionLink)
        }
        bind(view.findViewById(R.id.dynamic_offer_secondary), offer.secondaryButtonText) {
            secondaryActionClick?.invoke(offer.secondaryActionLink)
        }
        return view
    }

    private fun bind(button: TextView, text: String?, action: () -> Unit) {
        button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.text = text
        button.setOnClickListener { action() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    companion object {
        @JvmStatic
        fun getInstance(offer: CampaignOffer): AppsflyerDeeplinkDynamicOfferInAppDialogFragment =
            AppsflyerDeeplinkDynamicOfferInAppDialogFragment().also { it.offer = offer }
    }
}
