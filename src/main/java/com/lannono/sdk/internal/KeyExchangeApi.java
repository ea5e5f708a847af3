package com.lannono.sdk.internal;

import com.google.gson.g;

import ig.a_2;
import ig.k_2;
import ig.o_2;

public interface KeyExchangeApi {

    @k_2("cygnuMk: jolokmz")
    @o_2("mo/v1/init")
    @AuthCode(value = 8001)
    ia.o_2<String> init(@a_2 g body);

    @k_2("cygnuMk: jolokmz")
    @o_2("mo/v1/kex1")
    @AuthCode(value = 8002)
    ia.o_2<String> kex1(@a_2 g body);

    @k_2("cygnuMk: jolokmz")
    @o_2("mo/v1/kex2")
    @AuthCode(value = 8003)
    ia.o_2<String> kex2(@a_2 g body);
}
