/*
 * Wraps the channel from the SDK's locator (SdkComponents) and forwards each user lookup to it, always
 * pairing the userId with the fixed challengeId.
 */
package com.lannono.sdk.internal

class AuthUiData(
    val challengeId: Int
) {

    private val behaviorUi: SdkComponents = SdkComponents.getInstance()

    val authChannel: AuthChannel = behaviorUi.channelCache

    fun loadDisplayName(userId: String) = authChannel.fetchDisplayName(challengeId, userId)

    fun loadChallenge(userId: String) = authChannel.fetchChallenge(challengeId, userId)

    fun loadId(userId: String) = authChannel.fetchId(challengeId, userId)

}
