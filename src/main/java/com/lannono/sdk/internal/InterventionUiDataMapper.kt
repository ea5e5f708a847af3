/*
 * Converts an InterventionContent into the domain InterventionUiData by copying its id and text and
 * turning each entry of its options map into a ResponseOption.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.intervention.InterventionUiData
import com.lannono.sdk.authentication.domain.model.intervention.ResponseOption

internal class InterventionUiDataMapper {

    companion object {

        fun map(userId: InterventionContent): InterventionUiData {
            return InterventionUiData(
                userId.getInterventionId(),
                userId.getText(),
                toResponseOptions(userId)
            )
        }

        /**
         * The options keep the iteration order of the map.
         */
        private fun toResponseOptions(userId: InterventionContent): List<ResponseOption> =
            userId.getOptions().map { ResponseOption(it.key, it.value) }
    }
}
