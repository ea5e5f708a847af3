/*
 * Registers a push token with the backend and turns the server's verdict into a b_2 value.
 * getDisplayValue wraps the token in an Envelope, passes it to PushTokenService.registerPushToken,
 * chains SchedulerProvider.io() and CallsignSdkState::unwrap, and finally hands the response to
 * getId, which decides success.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.ResponseResultType;

import ia.b_2;

public class PushTokenRegistrationState extends CallsignSdkState {

    @NonNull
    private final PushTokenService authService;

    public PushTokenRegistrationState(@NonNull final PushTokenService authService, @NonNull final ResultType type) {
        super(type);
        this.authService = authService;
    }

    /**
     * Success needs a non-null verification status with status 200 and result SUCCESS; for
     * example, status 200 with any other result, or a null status, yields b_2.o carrying a
     * PUSH_TOKEN_REGISTRATION_FAILED SdkException.
     */
    @NonNull
    private b_2 getId(@NonNull final Response<Void> apiResponse) {

        final VerificationStatus responseStatus = apiResponse.getResult();
        if (responseStatus != null
                && responseStatus.getStatus() == 200
                && responseStatus.getResult() == ResponseResultType.SUCCESS) {
            return b_2.f();
        } else {
            return b_2.o(
                    new SdkException.Builder(com.lannono.sdk.CallsignError.PUSH_TOKEN_REGISTRATION_FAILED)
                            .build());
        }
    }

    @NonNull
    public b_2 getDisplayValue(@NonNull final String pushToken) {
        final Envelope.Builder<PushTokenRequest> builder = new Envelope.Builder<>();
        builder.request = new PushTokenRequest(pushToken);
        final Envelope<PushTokenRequest> request = builder.build();

        return this.authService.registerPushToken(request)
                .B(SchedulerProvider.io())
                .d(CallsignSdkState::unwrap)
                .p(response -> getId((Response) response));
    }
}
