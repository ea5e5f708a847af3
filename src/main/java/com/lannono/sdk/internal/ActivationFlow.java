/*
 * Builds profile requests, sends them through the ProfileApi, and turns each reply into a
 * result or a mapped error. Every public call converts a Profile with ProfileMapper.toUserProfile and
 * wraps it in an Envelope. It then runs the service call with SchedulerProvider.io() and replaces
 * failures with an o_2 made by l from an SdkException-based error. Replies go to a resolve method,
 * which passes them to BaseFlow.handleResponse. Refresh and retried submission also check for
 * username clashes through mapUsernameError.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.common.data.network.model.TransactionResult;

import ia.b_2;
import ia.o_2;
import ia.s_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class ActivationFlow extends BaseFlow {

    public interface Scheduling {
        void io();

        void log(@Nullable String name);
    }


    @NonNull
    private final ResultType resultType;

    @NonNull
    private final SdkComponents behavior;

    @NonNull
    private final SecureStorage testBundle;

    @NonNull
    private final ProfileApi protector;

    @NonNull
    private final ProfileMapper profileMapper;


    /**
     * The ResultType argument, named profileMapper here, goes both to BaseFlow and to the
     * resultType field. behavior and the profileMapper field are taken from SdkComponents at
     * construction rather than from arguments.
     */
    public ActivationFlow(@NonNull final AuthUiData manager,
                          @NonNull final CallsignError listenerRegistry,
                          @NonNull final RegistrationRequest collector,
                          @NonNull final DisplayNameHandler schedulingRegistry,
                          @NonNull final ProfileApi protector,
                          @NonNull final ResultType profileMapper,
                          @NonNull final SecureStorage privateRegistry) {
        super(manager, listenerRegistry, collector, schedulingRegistry, profileMapper);

        this.resultType = profileMapper;
        this.protector = protector;
        this.testBundle = privateRegistry;

        this.behavior = SdkComponents.getInstance();
        SdkComponents.getInstance();
        this.profileMapper = SdkComponents.getProfileMapper();
    }

    /**
     * Returns a b_2 obtained through r(), unlike the submit methods, which return the typed o_2.
     * Failures are mapped directly by SdkException.map, with no username check.
     */
    public final b_2 loadProfile(@NonNull final Profile profile) {
        Envelope.Builder<UserProfile> builder = new Envelope.Builder<>();
        builder.request = ProfileMapper.toUserProfile(profile);
        Envelope<UserProfile> request = builder.build();
        return protector.bindProfile(request)
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(SdkException.fromThrowable(error)))
                .o(this::resolveLoad)
                .r();
    }

    /**
     * Same shape as loadProfile, but it calls the service's fetch and routes errors through
     * mapUsernameError, so a username clash surfaces as USERNAME_UNAVAILABLE.
     */
    public final b_2 refreshProfile(@NonNull final Profile profile) {
        Envelope.Builder<UserProfile> builder = new Envelope.Builder<>();
        builder.request = ProfileMapper.toUserProfile(profile);
        Envelope<UserProfile> request = builder.build();
        return protector.updateProfile(request)
                .B(SchedulerProvider.io())
                .v(this::mapUsernameError)
                .o(this::resolveName)
                .r();
    }

    /**
     * Takes no profile. Each reply passes through resolveRetry, then CallsignSdkState.unwrap
     * extracts its payload, which is cast to UserProfile; the cast fails if the payload is of
     * another type.
     */
    public final o_2<UserProfile> loadCurrentUser() {
        return protector.getProfile()
                .B(SchedulerProvider.io()).d(this::resolveRetry)
                .t(result -> (UserProfile) CallsignSdkState.unwrap((Response) result));
    }

    /**
     * RequestDetails may be null. SdkComponents.attachDetails combines it with the converted
     * profile to form the ProfileTransaction that submit sends.
     */
    public final o_2<TransactionResult> submitProfile(@NonNull final Profile profile,
                                                      @Nullable final RequestDetails requestDetails) {

        final ProfileTransaction profileTransaction = SdkComponents.createProfileTransaction(ProfileMapper.toUserProfile(profile), requestDetails);
        Envelope.Builder<ProfileTransaction> builder = new Envelope.Builder<>();
        builder.request = profileTransaction;
        Envelope<ProfileTransaction> request = builder.build();
        return protector.bindProfileV2(request)
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(SdkException.fromThrowable(error)))
                .o(this::resolveSubmit);
    }


    /**
     * Builds the request exactly like submitProfile, but calls submitWithRetry and maps errors
     * through mapUsernameError before resolveRetry.
     */
    public final o_2<TransactionResult> submitProfileWithRetry(@NonNull final Profile profile,
                                                               @Nullable final RequestDetails requestDetails) {
        final ProfileTransaction protectedTxn = SdkComponents.createProfileTransaction(ProfileMapper.toUserProfile(profile), requestDetails);
        Envelope.Builder<ProfileTransaction> builder = new Envelope.Builder<>();
        builder.request = protectedTxn;
        Envelope<ProfileTransaction> request = builder.build();

        return protector.updateProfileV2(request)
                .B(SchedulerProvider.io())
                .v(this::mapUsernameError)
                .o(this::resolveRetry);
    }

    @NonNull
    private o_2<Response<TransactionResult>> mapUsernameError(@NonNull Throwable error) {
        // Maps the error once, then asks SdkException.dispatch for the field names tied to that
        // mapped error.
        Object[] args = new Object[1];
        SdkException mappedError = SdkException.fromThrowable(error);
        args[0] = mappedError;
        // Indirect call that yields a string array for the mapped error
        String[] fields = (String[]) SdkException.dispatch(args, 1082436956, -1082436955,
                System.identityHashCode(mappedError));
        // A null array counts as empty, so the mapped error passes through unchanged. If the names
        // include "userName" (for example ["email", "userName"]), a USERNAME_UNAVAILABLE error is
        // built instead, with a fixed message and the mapped error as its cause. The match is
        // exact and case-sensitive, so "username" would not trigger it.
        if ((fields != null ? Arrays.asList(fields) : new ArrayList<>()).contains("userName")) {
            String errorMessage = "The requested username is not available";
            SdkException.Builder builder = new SdkException.Builder(com.lannono.sdk.CallsignError.USERNAME_UNAVAILABLE);
            builder.operationMessage = errorMessage;
            builder.cause = mappedError;
            return o_2.l(builder.build());
        } else {
            return o_2.l(mappedError);
        }
    }

    /**
     * Fixed fallback for BaseFlow: always an ACCOUNT_ACTIVATION_ERROR saying the server response
     * was not valid.
     */
    @Override
    public final o_2<TransactionResult> getErrorResult() {
        SdkException.Builder builder = new SdkException.Builder(com.lannono.sdk.CallsignError.ACCOUNT_ACTIVATION_ERROR);
        builder.operationMessage = "Server response was not valid";
        return o_2.l(builder.build());
    }


    /**
     * resolveSubmit, resolveLoad, resolveName and resolveRetry are identical. Each builds a new
     * handler from behavior with resultType and testBundle for every response and delegates to
     * BaseFlow.handleResponse, so they differ only in which chain uses them.
     */
    private s_2 resolveSubmit(Response next) throws Exception {
        return handleResponse(next, behavior.createActivationHandler(resultType, testBundle));
    }

    private s_2 resolveLoad(Response next) throws Exception {
        return handleResponse(next, behavior.createActivationHandler(resultType, testBundle));
    }

    private s_2 resolveName(Response next) throws Exception {
        return handleResponse(next, behavior.createActivationHandler(resultType, testBundle));
    }

    private s_2 resolveRetry(Response next) throws Exception {
        return handleResponse(next, behavior.createActivationHandler(resultType, testBundle));
    }
}
