/*
 * An event sent on the app's bus to the screens registered with registerForRxBus: its type says
 * what happened (logout, language change...).
 */
package com.bridenix.personalbanking.common.listener

interface RxBusInterface {
    val eventType: Int
}
