/*
 * Reports Build.HARDWARE under the key hardware, returned by call and set on the builder by
 * writeTo.
 */
package com.lannono.sdk.internal

import android.os.Build

class RequirementsCombinationType(private val deviceInfoProvider: DeviceInfoProvider) : DeviceInfoItem() {

    override fun getKey() = "hardware"

    override fun call(): Any = Build.HARDWARE

    override fun writeTo(response: DeviceInfoBuilder) { response.setHardware(Build.HARDWARE) }
}
