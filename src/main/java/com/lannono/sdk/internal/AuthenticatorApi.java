package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;

import ia.o_2;

import ig.f;
import ig.i_2;

import java.util.List;

public interface AuthenticatorApi {

    @f("mo/v1/authenticator")
    o_2<ApiResponse<List<Authenticator>>> getDisplayName(
            @i_2("X-Callsign-SubscriberId") @Nullable final String subscriberGuid);
}
