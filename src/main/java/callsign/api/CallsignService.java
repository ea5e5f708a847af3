/*
 * Declares the service entry point that drives the SDK's operations: initialising with a
 * Configuration, starting a transaction from a TransactionRequest, fetching pending requests for a
 * user, processing a request by id, reactivating a subscriber Profile and wiping stored data. Each
 * of these takes an OnSuccessCallback and OnErrorCallback pair, so outcomes reach the caller
 * through those callbacks rather than through return values. Only getState and getDiagnosticData
 * hand back a value directly, which lets a caller inspect the SDK before or between the
 * callback-driven operations. The loader setters and the deprecated legacy-profile-id switch
 * mirror the same members on CallsignAccount.
 */
package callsign.api;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lannono.sdk.CallsignSdkState;
import com.lannono.sdk.OnErrorCallback;
import com.lannono.sdk.OnSuccessCallback;
import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.authentication.domain.model.TransactionRequest;
import com.lannono.sdk.initialization.Configuration;
import com.lannono.sdk.internal.CallsignServiceProvider;

/**
 * Callsign operations. Use this to initialize, initiate transaction and process requests.
 */
public interface CallsignService {

    /**
     * Use this to set your custom {@link DialogFragment} as a loader.
     * <p>
     * This method allows setting your own {@link DialogFragment} to be shown as a loader when certain
     * API calls take place inside the SDK.
     * <p>
     * You can use this method to provide your own loader.
     *
     * @param loadingIndicator the {@link DialogFragment} to use as a loader.
     * @see DialogFragment
     * @deprecated Use {@link #setLoadingIndicator(Class)} instead.
     */
    @Deprecated(since = "5.23.0")
    void setLoadingIndicator(@NonNull DialogFragment loadingIndicator);

    /**
     * Use this to set your custom {@link DialogFragment} as a loader.
     * <p>
     * This method allows setting your own {@link DialogFragment} subclass to be shown as a loader when certain
     * API calls take place inside the SDK.
     *
     * @param loadingIndicator the {@link DialogFragment} subclass to use as a loader.
     * @see DialogFragment
     */
    void setLoadingIndicator(@NonNull Class<? extends DialogFragment> loadingIndicator);

    /**
     * Use this to get the current state of the Callsign SDK.
     *
     * @return {@link CallsignSdkState} describing the state of the SDK.
     * @see CallsignSdkState
     */
    @NonNull
    CallsignSdkState getState();

    /**
     * Use this to initialize the SDK with the provided configuration.
     *
     * @param configuration the {@link Configuration} object with configurations.
     * @param onSuccess     will be called if operations are successful.
     * @param onError       will be called if failure during operations.
     * @see Configuration
     */
    void initializeWithConfiguration(Configuration configuration,
                                     OnSuccessCallback<Void> onSuccess,
                                     OnErrorCallback onError);

    /**
     * Use this to initiate transaction request.
     *
     * @param transactionRequest the {@link TransactionRequest} object with initiate request data like metadata etc.
     * @param onSuccess          will be called if operations are successful.
     * @param onError            will be called if failure during operations.
     * @see TransactionRequest
     */
    void initiateRequest(TransactionRequest transactionRequest,
                         OnSuccessCallback<Void> onSuccess,
                         OnErrorCallback onError);

    /**
     * Use this to store the push notification token.
     *
     * @param token the push notification token.
     */
    void setPushNotificationToken(@NonNull String token);

    /**
     * Use this to fetch pending requests for the given user id.
     *
     * @param userIdentifier user identifier.
     * @param onSuccess      will be called if operations are successful.
     * @param onError        will be called if failure during operations.
     */
    void fetchPendingRequests(String userIdentifier,
                              OnSuccessCallback<java.util.List<com.lannono.sdk.authentication.PendingRequest>> onSuccess,
                              OnErrorCallback onError);

    /**
     * Use this to get the diagnostic data
     *
     * @return the diagnostic data.
     */
    String getDiagnosticData();

    /**
     * Use this to reactivate the account of the given subscriber.
     *
     * @param subscriber the {@link Profile} to reactivate
     * @param onSuccess  will be called if operations are successful.
     * @param onError    will be called if failure during operations.
     * @see Profile
     */
    void reactivateAccount(Profile subscriber, OnSuccessCallback<Void> onSuccess, OnErrorCallback onError);

    /**
     * Use this to wipe out the data from the Callsign.
     *
     * @param onSuccess will be called if operations are successful.
     * @param onError   will be called if failure during operations.
     */
    void wipeData(OnSuccessCallback<Void> onSuccess, OnErrorCallback onError);

    /**
     * Use this to process the given request id.
     *
     * @param requestId the request id.
     * @param onSuccess will be called if operations are successful.
     * @param onError   will be called if failure during operations.
     */
    void processRequest(String requestId, OnSuccessCallback<Void> onSuccess, OnErrorCallback onError);

    /**
     * Use this to specify whether to include the legacy-profile-id in the request metadata or not.
     *
     * @param shouldInclude boolean value indicating whether to include legacy-profile-id or not.
     */
    @Deprecated(since = "5.11.0")
    void setIncludeLegacyProfileId(boolean shouldInclude);

    /**
     * Use this to access singleton instance of the {@link CallsignService}.
     *
     * @return instance of {@link CallsignService}
     */
    @NonNull
    static CallsignService getInstance() {
        // Only forwards to CallsignServiceProvider, so the singleton behaviour described above
        // depends on that provider and is not enforced by this interface.
        return CallsignServiceProvider.getService();
    }
}
