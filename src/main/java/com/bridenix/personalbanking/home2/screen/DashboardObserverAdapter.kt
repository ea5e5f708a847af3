/*
 * Wraps a plain (Any?) -> Unit function as a lifecycle Observer and forwards each changed value to
 * it unchanged, including null.
 */
package com.bridenix.personalbanking.home2.screen

import androidx.lifecycle.Observer

private class DashboardObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
