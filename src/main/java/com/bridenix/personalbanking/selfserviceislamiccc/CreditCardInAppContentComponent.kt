/*
 * The content of the created-card and dynamic pop-ups: the first card's title and description, a
 * primary button and a close icon. A button closes the pop-up, then runs its action; dismiss runs
 * when the pop-up is cancelled instead.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import android.view.View
import android.widget.TextView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.crossselling.creditcard.inappnotification.CreditCardInApp

class CreditCardInAppContentComponent(
    private val cardsCreated: List<CreditCardInApp>,
    private val primaryClick: () -> Unit = {},
    val dismiss: () -> Unit = {},
    private val closePopUp: () -> Unit = {}
) {

    /** Fills the pop-up's view (layout/in_app_popup_dialog); closeAction closes the pop-up. */
    fun bind(view: View, closeAction: () -> Unit) {
        val card = cardsCreated.firstOrNull()
        view.findViewById<TextView>(R.id.in_app_popup_title).text = card?.title
        view.findViewById<TextView>(R.id.in_app_popup_description).text = card?.description
        view.findViewById<View>(R.id.in_app_popup_image).visibility = View.GONE
        view.findViewById<View>(R.id.in_app_popup_secondary).visibility = View.GONE
        view.findViewById<TextView>(R.id.in_app_popup_primary).apply {
            setText(R.string.btn_ok)
            setOnClickListener {
                closeAction()
                primaryClick()
            }
        }
        view.findViewById<View>(R.id.in_app_popup_close).setOnClickListener {
            closeAction()
            closePopUp()
        }
    }
}
