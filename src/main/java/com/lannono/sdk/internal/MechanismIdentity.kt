package com.lannono.sdk.internal

/**
 * Who a server answer says is bound on this device: the authentication mechanism's id and the
 * user's id. The SDK controller checks the first against the channel's user and stores the second
 * as the subscriber id when it changed.
 */
interface MechanismIdentity {
    val mechanismId: String?
    val userId: String?
}
