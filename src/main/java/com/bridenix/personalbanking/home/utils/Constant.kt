/*
 * Keys the transfer screens hand data under.
 */
package com.bridenix.personalbanking.home.utils

object Constant {
    const val TRANSFER_DETAILS = "transfer_details"
}
