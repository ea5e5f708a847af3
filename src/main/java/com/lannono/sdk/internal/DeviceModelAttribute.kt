/*
 * Supplies the device's Build.MODEL string under the key "model", either returned from call() or
 * written into a CollectionResponse through collect().
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Build
import androidx.annotation.NonNull

/**
 * Reports the device model.
 */
class DeviceModelAttribute(
    private val context: Context
) : DeviceAttributeCollector() {
    override fun getKey() = "model"

    @Throws(Exception::class)
    override fun call() = StringValue.ofValue(Build.MODEL)

    override fun collect(@NonNull response: CollectionResponse) {
        response.setValue(StringValue.ofValue(Build.MODEL))
    }
}
