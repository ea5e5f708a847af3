/*
 * Reports Build.HARDWARE under the key hardware, returned by call and set on the response by
 * collect.
 */
package com.lannono.sdk.internal

import android.os.Build

class RequirementsCombinationType(private val deviceInfoProvider: SdkComponents) : DeviceAttributeCollector() {

    override fun getKey() = "hardware"

    override fun call(): Any = Build.HARDWARE

    override fun collect(response: CollectionResponse) { response.setValue(Build.HARDWARE) }
}
