package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.activation.UsernameAvailability;
import com.google.gson.g;
import com.google.gson.l_2;

import ia.o_2;
import ia.s_2;

public final class UsernameAvailabilityService extends CallsignSdkState {
    @NonNull private final ApiClient pinRequirement;

    public UsernameAvailabilityService(
            @NonNull ApiClient pinRequirement,
            @NonNull ResultType CallsignSdkState
    ) {
        super(CallsignSdkState);
        this.pinRequirement = pinRequirement;
    }

    /**
     * Asks the server whether the given user name is available.
     *
     * @param userName Username to check for availability.
     */
    @NonNull
    public final o_2<UsernameAvailability> checkAvailability(@NonNull String userName) {
        g body = new l_2()
                .a(String.format(
                        "{ \"userName\": \"%s\" }",
                        userName
                                .replace("\\", "\\\\")
                                .replace("\t", "")
                                .replace("", "")
                                .replace("\n", "")
                                .replace("\r", "")
                                .replace("\f", "")
                                .replace("'", "\\'")
                                .replace("\"", "\\\"")));
        ApiRequest.Builder builder = new ApiRequest.Builder<>();
        builder.body = body;
        ApiRequest request = builder.build();
        return pinRequirement.execute(request)
                .v(UsernameAvailabilityService::mapError)
                .t(response -> fetchGenerate(this, (Response) response))
                .t(this::toAvailability)
                .B(SdkSchedulers.getAuthenticatorChallengeData());
    }

    @NonNull
    private UsernameAvailability toAvailability(
            @Nullable UsernameAvailabilityResponse usernameAvailabilityResponse
    ) throws SdkException {
        if (usernameAvailabilityResponse == null
                || usernameAvailabilityResponse.getAuthenticatorChallengeData() == null) {
            throw new SdkException.Builder(CallsignError.SERVER_ERROR).build();
        }
        return usernameAvailabilityResponse.getAuthenticatorChallengeData();
    }

    private static UsernameAvailabilityResponse fetchGenerate(UsernameAvailabilityService service,
            Response response) throws Exception {
        return (UsernameAvailabilityResponse) CallsignSdkState.getDisplayName(response);
    }

    private static s_2 mapError(Throwable error) throws Exception {
        return o_2.l(SdkException.getDisplayName(error));
    }
}
