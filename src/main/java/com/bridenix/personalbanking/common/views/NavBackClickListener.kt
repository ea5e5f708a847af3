/*
 * A fragment that wants to hear of a back press: onNavBackPressed is told of it, and a true
 * onNavBackPress consumes it.
 */
package com.bridenix.personalbanking.common.views

interface NavBackClickListener {
    fun onNavBackPressed()

    fun onNavBackPress(): Boolean = false
}
