/*
 * Device attribute under the key "os" whose value is "Android" followed by Build.VERSION.RELEASE,
 * returned by call() and also set when filling a response.
 */
package com.lannono.sdk.internal

import android.os.Build

internal class CSXStorageFactory(
    private val defaults: CollectorDefaults
)  : DeviceAttribute() {


    override fun call() = CollectedValue.of("Android ${Build.VERSION.RELEASE}")

    override val key: String
        get() = "os"

    override fun fill(response: AttributeResponse) {
        response.setResult(CollectedValue.of("Android ${Build.VERSION.RELEASE}"))
    }
}
