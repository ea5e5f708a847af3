/*
 * Callback for a nullable Boolean, tied to a single DashboardActivity instance.
 */
package com.bridenix.personalbanking.home2.screen

private class DashboardBooleanCallback(
    private val activity: DashboardActivity
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
    }
}
