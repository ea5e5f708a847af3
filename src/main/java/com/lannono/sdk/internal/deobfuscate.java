package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ig.a_2;
import ig.k_2;
import ig.o_2;
import ig.s_2;

import retrofit2.Response;

public interface deobfuscate {
    @fromAroAuthMetadata(getAuthenticatorChallengeData = 8006)
    @k_2("Content-Type: application/json")
    @o_2("mo/v2/event/{sdkId}")
    ia.o_2<Response<String>> getDisplayValue(@s_2("sdkId") @NonNull String str, @a_2 @NonNull getEmail<sha256HashHex> getemail);
}
