/*
 * Bus observer callback that takes a non-null RxBusInterface event, is bound to a
 * DashboardActivity and can be used as a lambda.
 */
package com.bridenix.personalbanking.home2.screen

import com.bridenix.personalbanking.common.listener.RxBusInterface

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
private class DashboardBusObserverCallback(
    private val activity: DashboardActivity
) : (RxBusInterface) -> Unit {
    override fun invoke(event: RxBusInterface) {
    }
}
