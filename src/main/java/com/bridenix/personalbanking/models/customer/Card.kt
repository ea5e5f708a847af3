/*
 * One of the customer's cards: its id and number.
 */
package com.bridenix.personalbanking.models.customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Card(
    var cardId: String? = null,
    var cardNumber: String? = null
) : Parcelable, IProduct
