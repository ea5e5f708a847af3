/*
 * A variant of SensorTrackerConfigSamplingRate that only overrides typeCode, setting it to 3.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType

internal class CollectionDetailsUserInfo(
        channel: PinStore,
        type: RequirementType
) : SensorTrackerConfigSamplingRate(channel, type) {

    override fun getDisplayValue() = 3
}
