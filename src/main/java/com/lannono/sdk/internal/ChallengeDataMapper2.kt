/*
 * Converts one AuthenticatorChallengeData into a GenericChallengeData, keeping its id, display
 * name and display value and mapping each direct child through the supplied ChallengeDataMapper.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData

class ChallengeDataMapper2(val challengeDataMapper: ChallengeDataMapper) {

    companion object {

        @JvmStatic
        fun toGenericChallengeData(data: AuthenticatorChallengeData, challengeDataMapper: ChallengeDataMapper): GenericChallengeData {

            // A null child list stays null rather than becoming empty; an empty list maps to an
            // empty ArrayList sized to the input.
            val children = data.authenticatorChallengeData?.let {
                ArrayList<GenericChallengeData>(it.size).apply {
                    it.forEach { data ->
                        add(challengeDataMapper.toGenericChallengeData(data))
                    }
                }
            }

            return GenericChallengeData(
                data.id,
                data.displayName,
                data.displayValue,
                children,
            )
        }

    }

}
