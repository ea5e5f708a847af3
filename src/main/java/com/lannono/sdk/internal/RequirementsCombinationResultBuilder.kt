/*
 * Supplies the device's country, as the locale's display name, under the key deviceCountry, both
 * from call and through writeTo.
 */
package com.lannono.sdk.internal

import java.util.Locale

// Country of the device, as its name in the given locale
class RequirementsCombinationResultBuilder private constructor(private val locale: Locale) :
    DeviceInfoItem() {

    /**
     * The default locale is captured once here, so later locale changes are not seen by this
     * instance.
     */
    constructor() : this(Locale.getDefault())

    override fun getKey() = "deviceCountry"

    override fun call(): Any = DeviceValue.of(locale.displayCountry)

    override fun writeTo(response: DeviceInfoBuilder) {
        response.setDeviceCountry(DeviceValue.of(locale.displayCountry))
    }
}
