/*
 * The event the challenge verifier posts to the event service (ChallengeVerifier.verify, EventService's
 * body, wrapped in an Envelope). Nothing in the SDK's recovered code builds one, so it names no field.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ChallengePayload implements JsonModel {
}
