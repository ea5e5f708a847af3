/*
 * Formats SDK state, version, current and historical instance IDs and internal logs into a
 * multi-line report through toString. Null values print as "null", each header line ends with a
 * space before its newline, and the logs are appended last without a trailing newline.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignSdkState

internal class SdkDiagnostics(
    private val sdkState: CallsignSdkState,
    private val sdkVersion: String,
    private val currentInstanceId: String?,
    private val historicalInstanceId: String?,
    private val internalLogs: String?
) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append("SDK version: $sdkVersion \n")
            .append("Current SDK state: $sdkState \n")
            .append("Current Instance ID: $currentInstanceId \n")
            .append("Historical Instance ID: $historicalInstanceId \n")
            .append("Internal logs:\n")
            .append(internalLogs)
            .toString()

        return builder
    }

    companion object
}
