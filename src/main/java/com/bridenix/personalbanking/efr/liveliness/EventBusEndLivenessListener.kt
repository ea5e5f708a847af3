/*
 * Implements EventListener through a native onEvent, keeping the scan activity it was built with.
 */
package com.bridenix.personalbanking.efr.liveliness

import csnogznemu.Loader

/**
 * Internal, so built only within this module.
 */
class EventBusEndLivenessListener internal constructor(private val scanActivity: LivenessScanActivity) :
    EventListener {
    external override fun onEvent(t: Any)

    private companion object {
        // Registers the native implementation of this class's methods.
        init {
            Loader.l(-1885538776)
        }
    }
}
