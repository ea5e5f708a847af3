/*
 * The SDK part of the tracker's diagnostic data (PendingRequest.createResult): the SDK state, the
 * service label, the request and pending ids and the additional context, one per line.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignSdkState

class DiagnosticInfo(
    private val state: CallsignSdkState?,
    private val serviceLabel: String,
    private val requestId: String?,
    private val pendingId: String?,
    private val additionalContext: Map<String, String>?
) {
    override fun toString(): String =
        "state: $state\nservice: $serviceLabel\nrequestId: $requestId\npendingId: $pendingId\n" +
            "additionalContext: $additionalContext"
}
