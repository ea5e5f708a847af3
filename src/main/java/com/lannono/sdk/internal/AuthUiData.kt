/*
 * Wraps the channel from a freshly created SdkComponents and forwards each user lookup to it, always
 * pairing the userId with the fixed challengeId.
 */
package com.lannono.sdk.internal

class AuthUiData(
    val challengeId: Int
) {

    private val behaviorUi: SdkComponents = SdkComponents.create()

    val authChannel: AuthChannel = behaviorUi.channel

    fun loadDisplayName(userId: String) = authChannel.fetchDisplayName(challengeId, userId)

    fun loadChallenge(userId: String) = authChannel.fetchChallenge(challengeId, userId)

    fun loadId(userId: String) = authChannel.fetchId(challengeId, userId)

}
