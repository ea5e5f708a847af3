/*
 * Checks a user name against the server. The name is escaped into a JSON body, wrapped in an
 * Envelope and sent through UsernameService, and the reply is unwrapped into a
 * UsernameAvailability. mapError converts failures into SdkException, and a missing reply or state
 * becomes SERVER_ERROR.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.activation.UsernameAvailability;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import ia.o_2;
import ia.s_2;

public final class UsernameAvailabilityService extends CallsignSdkState {
    /**
     * Performs the network call with the built Envelope.
     */
    @NonNull private final UsernameService pinRequirement;

    public UsernameAvailabilityService(
            @NonNull UsernameService pinRequirement,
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
        // Backslashes are doubled first so that the backslashes added by the later escapes are not
        // doubled again. Tabs, newlines, carriage returns and form feeds are dropped, and quotes
        // are escaped; for example, a quote in jo"e becomes \" and parses back to jo"e.
        JsonElement body = JsonParser
                .parseString(String.format(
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
        Envelope.Builder<JsonElement> builder = new Envelope.Builder<>();
        builder.request = body;
        Envelope<JsonElement> request = builder.build();
        return pinRequirement.checkAvailability(request)
                .v(UsernameAvailabilityService::mapError)
                .t(response -> fetchGenerate(this, (Response) response))
                .t(this::toAvailability)
                .B(new SdkSchedulers().getAuthenticatorChallengeData());
    }

    @NonNull
    private UsernameAvailability toAvailability(
            @Nullable AvailabilityResponse usernameAvailabilityResponse
    ) throws SdkException {
        // A null response and a response with a null state both map to SERVER_ERROR.
        if (usernameAvailabilityResponse == null
                || usernameAvailabilityResponse.getState() == null) {
            throw new SdkException.Builder(CallsignError.SERVER_ERROR).build();
        }
        return usernameAvailabilityResponse.getState();
    }

    /**
     * Casts the payload returned by CallsignSdkState.unwrap; a payload of another type fails with
     * ClassCastException.
     */
    private static AvailabilityResponse fetchGenerate(UsernameAvailabilityService service,
            Response response) throws Exception {
        return (AvailabilityResponse) CallsignSdkState.unwrap(response);
    }

    /**
     * Converts any failure with SdkException.fromThrowable and hands the result to o_2.l.
     */
    private static <T> s_2<T> mapError(Throwable error) throws Exception {
        return o_2.l(SdkException.fromThrowable(error));
    }
}
