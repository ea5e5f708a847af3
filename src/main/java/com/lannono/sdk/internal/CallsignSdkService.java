/*
 * Declares the SDK's operations as one interface: setup, account registration and reactivation,
 * transaction requests, device, activity and authenticator queries, data collection, push handling
 * and the registration of custom screens and authenticators. getState and getId hand back a value
 * at once. The void members only configure the SDK. Each other member returns a typed result for
 * the caller to subscribe to.
 */
package com.lannono.sdk.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannono.datacollector.AnonymousCollectionDetails;
import com.lannono.datacollector.CollectionDetails;
import com.lannono.sdk.CallsignSdkState;
import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.activation.UsernameAvailability;
import com.lannono.sdk.activityfeed.data.model.ActivityResponse;
import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.authentication.domain.model.TransactionRequest;
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails;
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment;
import com.lannono.sdk.authentication.ui.intervention.InterventionFactory;
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.initialization.Configuration;

import ia.b_2;
import ia.k_2;
import ia.o_2;

import java.util.List;
import java.util.Map;

/**
 * The SDK controller's Rx face (implemented by SdkCore): CallsignSdkImpl forwards each public call
 * here and subscribes to the completable, single or observable it returns.
 */
public interface CallsignSdkService {

    @NonNull
    o_2<List<com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator>> fetchAuthenticators();

    @NonNull
    o_2<List<com.lannono.sdk.authentication.PendingRequest>> fetchPendingRequests();

    /**
     * Takes a filter string in addition to what the no-argument overload above takes.
     */
    @NonNull
    o_2<List<com.lannono.sdk.authentication.PendingRequest>> fetchPendingRequests(@NonNull String filter);

    @NonNull
    o_2<String> generatePasscode();

    @NonNull
    o_2<List<String>> getBoundAuthenticators(boolean includeAdditionalInfo);

    @NonNull
    o_2<List<Device>> getDevices();

    /** The diagnostic event log. */
    @NonNull
    PendingRequest getId();

    /**
     * Both paging arguments are nullable, so a caller may leave out the page size, the starting
     * timestamp or both. The same holds for the latest-items call below.
     */
    @NonNull
    o_2<ActivityResponse> getEarlierActivityItems(@Nullable Integer pageLimit, @Nullable Long fromTimestamp);

    @NonNull
    o_2<ActivityResponse> getLatestActivityItems(@Nullable Integer pageLimit, @Nullable Long fromTimestamp);

    @NonNull
    CallsignSdkState getState();

    @NonNull
    o_2<Profile> getSubscriber();

    @NonNull
    o_2<UserDevices> getUserDevices();

    /**
     * The payload is the push message's key-value data. receiverClass is optional and, when given,
     * must be a CallsignBroadcastReceiver subclass.
     */
    @NonNull
    o_2<Boolean> handlePushNotification(@NonNull Map<String, String> payload,
            @Nullable Class<? extends CallsignBroadcastReceiver> receiverClass);

    /**
     * Three ways to initialize: from a ready Configuration, from a tenant string, or from a client
     * id, a customer key and a list of tokens.
     */
    @NonNull
    b_2 initializeWithConfiguration(@NonNull Configuration configuration);

    @NonNull
    b_2 initializeWithSdn(@NonNull String tenant);

    @NonNull
    b_2 initializeWithSdn(@NonNull String clientId, @NonNull String customerKey, @NonNull List<String> tokens);

    void initiateContinuousScamDetection();

    @NonNull
    o_2<OpenIdResult> initiateOpenIdRequest(@NonNull OpenIdRequestDetails details);

    /**
     * A request is started either from a full TransactionRequest or from a tenant id with optional
     * details. The WithResult form takes the tenant form and also emits a TransactionResult.
     */
    @NonNull
    b_2 initiateRequest(@NonNull TransactionRequest request);

    @NonNull
    b_2 initiateRequest(@NonNull String tenantId, @Nullable RequestDetails details);

    @NonNull
    o_2<TransactionResult> initiateRequestWithResult(@NonNull String tenantId, @Nullable RequestDetails details);

    @NonNull
    o_2<Boolean> isCurrentDevice(@NonNull String deviceId);

    @NonNull
    o_2<UsernameAvailability> isRegistered(@NonNull String username);

    @NonNull
    b_2 logoutUser();

    @NonNull
    <T> k_2<T> observe(@NonNull Class<T> type);

    /**
     * The anonymous collection takes AnonymousCollectionDetails. The full and device-info
     * collections below both take CollectionDetails.
     */
    @NonNull
    b_2 performAnonymousDataCollection(@NonNull AnonymousCollectionDetails details);

    @NonNull
    b_2 performDataCollection(@NonNull CollectionDetails details);

    @NonNull
    b_2 performDeviceInfoCollection(@NonNull CollectionDetails details);

    @NonNull
    b_2 processRequest(@NonNull String pid);

    /**
     * Reactivation and registration mirror each other: a form without details, a form with
     * nullable details, and a WithResult form that also emits a TransactionResult.
     */
    @NonNull
    b_2 reactivateAccount(@NonNull Profile profile);

    @NonNull
    b_2 reactivateAccount(@NonNull Profile profile, @Nullable RequestDetails details);

    @NonNull
    o_2<TransactionResult> reactivateAccountWithResult(@NonNull Profile profile, @Nullable RequestDetails details);

    @NonNull
    b_2 registerAccount(@NonNull Profile profile);

    @NonNull
    b_2 registerAccount(@NonNull Profile profile, @Nullable RequestDetails details);

    @NonNull
    o_2<TransactionResult> registerAccountWithResult(@NonNull Profile profile, @Nullable RequestDetails details);

    /**
     * Custom UI is registered here: error dialogs, external authenticators (either an id with a
     * fragment factory, or a factory alone) and interventions.
     */
    void registerCustomErrorFragments(@NonNull List<CustomErrorDialogFragment> fragments);

    void registerExternalAuthenticator(@NonNull String authenticatorId,
            @NonNull com.lannono.sdk.authentication.ExternalAuthFragmentFactory factory);

    void registerExternalAuthenticator(@NonNull com.lannono.sdk.authentication.ExternalAuthenticatorFactory factory);

    void registerIntervention(@NonNull InterventionFactory factory);

    void setIncludeLegacyProfileId(boolean include);

    /**
     * Three ways to supply the loading indicator: a ready fragment instance, a DialogFragment
     * subclass, or a subclass together with a Bundle.
     */
    void setLoadingIndicator(@NonNull DialogFragment fragment);

    void setLoadingIndicator(@NonNull Class<? extends DialogFragment> implementation);

    void setLoadingIndicator(@NonNull Class<? extends DialogFragment> implementation, @NonNull Bundle bundle);

    @NonNull
    b_2 setPushNotificationToken(@NonNull String token);

    @NonNull
    b_2 wipeData();
}
