/*
 * Request codes and extra keys of the screens' activity results: the family-code check's request
 * and the biller name and logo its result carries.
 */
package com.bridenix.personalbanking.home2.screen

object AppIntentConstants {
    const val OPEN_CHECK_FAMILY_CODE = 1001
    const val BILLER_NAME = "biller_name"
    const val BILLER_LOGO = "biller_logo"
}
