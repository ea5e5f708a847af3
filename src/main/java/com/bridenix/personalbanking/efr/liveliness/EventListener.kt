/*
 * Declares a single callback receiving an event of any type.
 */
package com.bridenix.personalbanking.efr.liveliness

interface EventListener {
    fun onEvent(t: Any)
}
