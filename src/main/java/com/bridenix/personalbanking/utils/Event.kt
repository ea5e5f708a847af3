/*
 * A value a LiveData hands on once: the first reader takes it, later readers (after a screen is
 * recreated, say) get nothing.
 */
package com.bridenix.personalbanking.utils

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
