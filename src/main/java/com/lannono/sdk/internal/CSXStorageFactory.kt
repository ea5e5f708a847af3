/*
 * Device attribute under the key "os" whose value is "Android" followed by Build.VERSION.RELEASE,
 * returned by call() and also set when filling a response.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Build

internal class CSXStorageFactory(
    private val defaults: Context
)  : DeviceAttributeCollector() {


    override fun call() = StringValue.ofValue("Android ${Build.VERSION.RELEASE}")

    override fun getKey(): String = "os"

    override fun collect(response: CollectionResponse) {
        response.setValue(StringValue.ofValue("Android ${Build.VERSION.RELEASE}"))
    }
}
