/*
 * The event types of the RxBusInterface events sent on the app's bus (FABApplication.bus()), by
 * which the screens registered with registerForRxBus tell them apart.
 */
package com.bridenix.personalbanking.common.service

object RxBusProvider {
    /** The user logged out: screens that need a session close. */
    const val LOGOUT = 1

    /** The app language changed: screens are rebuilt in the new language. */
    const val LANGUAGE = 2
}
