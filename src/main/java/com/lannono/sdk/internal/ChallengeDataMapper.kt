/*
 * Converts an authenticator challenge tree into GenericChallengeData, recursing into nested
 * children.
 */
package com.lannono.sdk.internal

import java.util.ArrayList

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData

class ChallengeDataMapper {

    fun toGenericChallengeData(challengeData: AuthenticatorChallengeData): GenericChallengeData =
        GenericChallengeData(
            challengeData.id,
            challengeData.displayName,
            challengeData.displayValue,
            challengeData.authenticatorChallengeData?.map { toGenericChallengeData(it) }
                ?.let { ArrayList(it) }
        )
}
