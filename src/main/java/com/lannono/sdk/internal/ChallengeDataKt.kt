/*
 * Builds a CollectionEventMetadata record for a challenge. The public reporting builder reads the
 * current time from the shared clock (SystemEnvironment) and fixes the status to "REPORTING". It then passes
 * everything to a private helper, which maps its arguments onto the record's positional
 * constructor. The helper takes the identifier, display value and contents from the
 * requirement's metadata, so callers never supply those three or the status directly.
 */
package com.lannono.sdk.internal

private fun createChallengeData(
    astComponent: RequirementMetadata,
    deviceMetadata: DeviceMetadata,
    flowReference: String,
    subjectId: String?,
    flowId: String,
    status: String,
    createdAtMs: Long,
    authenticatorVersion: String?,
    localeTag: String?,
    typingSignature: String?,
    sessionId: String,
    sessionType: String?,
    phrase: List<String>?,
    inputFingerprint: String?,
    phraseTimings: String?,
    source: String?
): CollectionEventMetadata {
    // Arguments are matched by position only, and several neighbouring slots share the type
    // String?, so a reordering here or in CollectionEventMetadata would move values between fields
    // without a compile error; the slot after authenticatorVersion always receives null.
    return CollectionEventMetadata(
        sessionId,
        astComponent.externalSessionId,
        subjectId,
        sessionType,
        flowId,
        status,
        createdAtMs,
        flowReference,
        astComponent.transactionId,
        authenticatorVersion,
        null,
        typingSignature,
        astComponent.additionalMetadata,
        deviceMetadata,
        phrase,
        inputFingerprint,
        phraseTimings,
        source
    )
}

fun buildReportingChallengeData(
    astComponent: RequirementMetadata,
    deviceMetadata: DeviceMetadata,
    flowReference: String,
    subjectId: String?,
    flowId: String,
    authenticatorVersion: String?,
    typingSignature: String?,
    sessionId: String,
    sessionType: String?,
    phrase: List<String>?,
    inputFingerprint: String?,
    phraseTimings: String?,
    source: String?
): CollectionEventMetadata {
    // The time is read once, so createdAtMs holds a single instant taken when the record is built.
    val timestampMs = SystemEnvironment.getId.getAuthenticatorChallengeData.getSequenceLength()
    // The locale tag argument is always null on this path.
    return createChallengeData(
        astComponent,
        deviceMetadata,
        flowReference,
        subjectId,
        flowId,
        "REPORTING",
        timestampMs.toLong(),
        authenticatorVersion,
        null,
        typingSignature,
        sessionId,
        sessionType,
        phrase,
        inputFingerprint,
        phraseTimings,
        source
    )
}
