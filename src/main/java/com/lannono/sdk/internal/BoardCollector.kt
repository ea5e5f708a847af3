/*
 * Reports the Build.BOARD value under the key "board", both as the call() result and into a
 * CollectionResponse.
 */
package com.lannono.sdk.internal

import android.content.Context

class BoardCollector(private val context: Context) : DeviceAttributeCollector() {
    override fun call(): Any
    = android.os.Build.BOARD

    override fun getKey(): String = "board"

    override fun collect(response: CollectionResponse) {
        response.setValue(android.os.Build.BOARD)
    }
}
