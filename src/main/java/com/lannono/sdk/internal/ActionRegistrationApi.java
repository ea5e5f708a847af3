package com.lannono.sdk.internal;

import ia.o_2;

import ig.a_2;
import ig.p_2;

import okhttp3.x_2;

/**
 * Network interface for the authentication actions endpoint.
 */
public interface ActionRegistrationApi {

    @AuthCode(value = 8005)
    @p_2("mo/v1/actions")
    o_2<x_2> getDisplayValue(
            @a_2 final ActionRequest actionRequest);
}
