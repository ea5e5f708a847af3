/*
 * Names of the app's settings values: the API gateways the app can be set to talk to.
 */
package com.bridenix.personalbanking.common.helpers

object AppConstants {
    const val STAGING = "STAGING"
    const val PRODUCTION = "PRODUCTION"
}
