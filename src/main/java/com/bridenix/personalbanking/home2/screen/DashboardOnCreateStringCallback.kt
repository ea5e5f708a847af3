/*
 * Callback for a nullable String that is bound to a DashboardActivity and can be used as a
 * (String?) -> Unit lambda.
 */
package com.bridenix.personalbanking.home2.screen

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
private class DashboardOnCreateStringCallback(
    private val activity: DashboardActivity
) : (String?) -> Unit {
    override fun invoke(value: String?) {
    }
}
