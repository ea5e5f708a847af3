/*
 * An initialisation request that SdkCore.sendRequest sends, made afresh by the request suppliers
 * on each call: SDN initialisation's payload (ChallengeRequestSupplier, TenantRequestSupplier) or
 * a configuration (ConfigServiceSupplier).
 */
package com.lannono.sdk.internal

import com.lannono.sdk.initialization.Configuration

class AtomicRequest private constructor(val payload: RequestPayload?, val configuration: Configuration?) {

    constructor(payload: RequestPayload) : this(payload, null)

    constructor(configuration: Configuration) : this(null, configuration)
}
