/*
 * The arguments of the Islamic card landing screen (navigation_islamic_landing): ARG_CARD_ID names
 * the id of the card it opens on.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

object CreditCardDetails {
    const val ARG_CARD_ID = "card_id"
}
