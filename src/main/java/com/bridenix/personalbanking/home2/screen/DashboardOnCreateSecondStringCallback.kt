/*
 * A second nullable-String callback of the same shape, also bound to a DashboardActivity and
 * passed as a lambda.
 */
package com.bridenix.personalbanking.home2.screen

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
private class DashboardOnCreateSecondStringCallback(
    private val activity: DashboardActivity
) : (String?) -> Unit {
    override fun invoke(value: String?) {
    }
}
