/*
 * Supplies the device's country, as the locale's display name, under the key deviceCountry, both
 * from call and through collect.
 */
package com.lannono.sdk.internal

import java.util.Locale

// Country of the device, as its name in the given locale
class RequirementsCombinationResultBuilder private constructor(private val locale: Locale) :
    DeviceAttributeCollector() {

    /**
     * The default locale is captured once here, so later locale changes are not seen by this
     * instance.
     */
    constructor() : this(Locale.getDefault())

    override fun getKey() = "deviceCountry"

    override fun call(): Any = StringValue.ofValue(locale.displayCountry)

    override fun collect(response: CollectionResponse) {
        response.setValue(StringValue.ofValue(locale.displayCountry))
    }
}
