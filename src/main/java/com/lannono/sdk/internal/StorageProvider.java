/*
 * The storage the pattern and subscriber-id parts read (the locator's simpleUnprotect), and the
 * account's profile step: built in SdkCore's setup with the parts the pending ActivationFlow.java
 * takes (the UI data, the coordinator, the registration's requests, the display-name handler,
 * the profile service, the result type and the secure storage).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.common.data.network.model.TransactionResult;

import ia.o_2;

public final class StorageProvider {

    @NonNull
    public final AuthUiData authUiData;
    @NonNull
    public final CallsignError coordinator;
    @NonNull
    public final RegistrationRequest requests;
    @NonNull
    public final DisplayNameHandler displayNameHandler;
    @NonNull
    public final ProfileApi profileApi;
    @NonNull
    public final ResultType resultType;
    @NonNull
    public final SecureStorage secureStorage;

    public StorageProvider(@NonNull AuthUiData authUiData, @NonNull CallsignError coordinator,
            @NonNull RegistrationRequest requests, @NonNull DisplayNameHandler displayNameHandler,
            @NonNull ProfileApi profileApi, @NonNull ResultType resultType, @NonNull SecureStorage secureStorage) {
        this.authUiData = authUiData;
        this.coordinator = coordinator;
        this.requests = requests;
        this.displayNameHandler = displayNameHandler;
        this.profileApi = profileApi;
        this.resultType = resultType;
        this.secureStorage = secureStorage;
    }

    // The profile bound to the subscriber on the server with the transaction's details, if any
    // (SdkCore's register, reactivate and activate steps; ActivationFlow.submitProfile's call).
    // The profile is mapped by ProfileMapper.toUserProfile.
    @NonNull
    public o_2<TransactionResult> getDisplayValue(@NonNull Profile profile, @Nullable RequestDetails details) {
        UserProfile userProfile = ProfileMapper.toUserProfile(profile);
        Envelope.Builder<ProfileTransaction> builder = new Envelope.Builder<>();
        builder.request = new ProfileTransaction(userProfile, details);
        return profileApi.bindProfileV2(builder.build())
                .v(error -> o_2.l(SdkException.fromThrowable(error)))
                .t(Response::getResponse);
    }

    // The same step sent as the profile's update (SdkCore's activation step; ActivationFlow's
    // submitProfileWithRetry).
    @NonNull
    public o_2<TransactionResult> getAuthenticatorChallengeData(@NonNull Profile profile, @Nullable RequestDetails details) {
        UserProfile userProfile = ProfileMapper.toUserProfile(profile);
        Envelope.Builder<ProfileTransaction> builder = new Envelope.Builder<>();
        builder.request = new ProfileTransaction(userProfile, details);
        return profileApi.updateProfileV2(builder.build())
                .v(error -> o_2.l(SdkException.fromThrowable(error)))
                .t(Response::getResponse);
    }

    // The subscriber's profile as the server holds it (SdkCore's profile read; ActivationFlow's
    // loadCurrentUser).
    @NonNull
    public o_2<UserProfile> getDisplayName() {
        return profileApi.getProfile()
                .v(error -> o_2.l(SdkException.fromThrowable(error)))
                .t(Response::getResponse);
    }
}
