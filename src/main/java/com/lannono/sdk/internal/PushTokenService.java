package com.lannono.sdk.internal;

import ia.o_2;

import ig.a_2;
import ig.p_2;

public interface PushTokenService {
    @p_2 ("mo/v1/push/token")
    @fromAroAuthMetadata (getAuthenticatorChallengeData = 8004)
    o_2<getFirstName<Void>> registerPushToken(@a_2 getEmail<PushTokenRequest> request);
}
