/*
 * A product the customer holds (account, card, loan), handed to the statement and dashboard screens.
 */
package com.bridenix.personalbanking.models.customer

import android.os.Parcelable

interface IProduct : Parcelable
