/*
 * Declares the single remote call that posts a wrapped request to the username availability path
 * and yields a wrapped AvailabilityResponse.
 */
package com.lannono.sdk.internal;

import com.google.gson.g;

import ig.a_2;
import ig.o_2;

public interface UsernameService {
    @o_2("mo/v1/username/available")
    ia.o_2<ResponseEnvelope<AvailabilityResponse>> checkAvailability(@a_2 RequestEnvelope<g> request);
}
