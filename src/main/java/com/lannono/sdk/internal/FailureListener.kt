/*
 * Adapts a Kotlin callback to the task OnFailureListener of Play services and of Huawei HMS,
 * passing each failure exception straight through.
 */
package com.lannono.sdk.internal

import com.google.android.gms.tasks.OnFailureListener

// Forwards task failures to the given callback

class FailureListener (private val callback: (Exception) -> Unit) : OnFailureListener,
    com.huawei.hmf.tasks.OnFailureListener {
    override fun onFailure(exception: Exception) {
        callback.invoke(exception)
    }
}
