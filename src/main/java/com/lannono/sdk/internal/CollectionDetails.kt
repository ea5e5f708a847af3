/*
 * A requirement collector with typeCode -1 that passes the given string unchanged to o_2.s,
 * ignoring the request.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import ia.o_2

internal class CollectionDetails(
        channel: PinStore,
        type: RequirementType
) : CollectDeviceInfo(channel, type) {

    override fun getDisplayValue() = -1

    override fun fetchResponse(id: AuthRequest, s: String?
    ): o_2<String> {
        return o_2.s(s)
    }
}
