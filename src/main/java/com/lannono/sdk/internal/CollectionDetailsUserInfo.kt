/*
 * A variant of SensorTrackerConfigSamplingRate that only overrides typeCode, setting it to 3.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType

class CollectionDetailsUserInfo(
        channel: CollectionChannel,
        type: RequirementType
) : SensorTrackerConfigSamplingRate(channel, type) {

    override val typeCode = 3
}
