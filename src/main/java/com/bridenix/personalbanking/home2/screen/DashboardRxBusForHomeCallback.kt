/*
 * Callback for home-screen RxBusInterface events that is bound to a DashboardActivity and receives
 * only non-null events.
 */
package com.bridenix.personalbanking.home2.screen

import com.bridenix.personalbanking.common.listener.RxBusInterface

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
private class DashboardRxBusForHomeCallback(
    private val activity: DashboardActivity
) : (RxBusInterface) -> Unit {
    override fun invoke(event: RxBusInterface) {
    }
}
