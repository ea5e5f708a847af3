/*
 * Carries a policy's request metadata as an immutable JsonModel. It holds tenant, user,
 * transaction, session, and earliest and most recently used device identifiers, each of which may
 * be null, plus a required list of language strings.
 */
package com.lannono.arocontroller.model.policy.requirements

import H5.a_2
import H5.c_2

import com.lannono.sdk.common.data.network.model.JsonModel

data class Metadata(
    @c_2("tenantId")
    @a_2
    val tenantId: String?,
    @c_2("userId")
    @a_2
    val userId: String?,
    @c_2("transactionId")
    @a_2
    val transactionId: String?,
    @c_2("externalSessionId")
    @a_2
    val externalSessionId: String?,
    @c_2("earliestUsedDeviceId")
    @a_2
    val earliestUsedDeviceId: String?,
    @c_2("mostRecentlyUsedDeviceId")
    @a_2
    val mostRecentlyUsedDeviceId: String?,
    @c_2("language")
    @a_2
    val language: java.util.ArrayList<String>,
) : JsonModel
