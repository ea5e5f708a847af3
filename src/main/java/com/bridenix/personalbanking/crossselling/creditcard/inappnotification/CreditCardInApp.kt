/*
 * One credit card of the in-app notification pop-ups (created cards, dynamic offers). The journey
 * screens hand lists of it to the pop-ups; no caller reads a member of it.
 */
package com.bridenix.personalbanking.crossselling.creditcard.inappnotification

class CreditCardInApp
