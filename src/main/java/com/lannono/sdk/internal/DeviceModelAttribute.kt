package com.lannono.sdk.internal

import android.os.Build
import androidx.annotation.NonNull

/**
 * Reports the device model.
 */
class DeviceModelAttribute(
    private val context: CollectorContext
) : DeviceAttribute() {
    override val key = "model"

    @Throws(Exception::class)
    override fun call() = StringValue.of(Build.MODEL)

    override fun writeTo(@NonNull response: AttributeResponse) {
        response.put(StringValue.of(Build.MODEL))
    }
}
