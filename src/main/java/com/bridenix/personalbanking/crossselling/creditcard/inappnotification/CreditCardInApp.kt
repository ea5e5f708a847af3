/*
 * One credit card of the in-app notification pop-ups (created cards, dynamic offers). The journey
 * screens hand lists of it to the pop-ups, which show the first one's title and description.
 */
package com.bridenix.personalbanking.crossselling.creditcard.inappnotification

class CreditCardInApp(val title: String? = null, val description: String? = null)
