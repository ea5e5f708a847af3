/*
 * Declares the account-side entry point of the SDK, reached through the static getInstance, for
 * choosing a loader, reading the SDK state and querying the subscriber profile and the user's
 * devices. Queries come back wrapped in o_2 rather than as plain values, so callers read results
 * through that wrapper. The loader can be given either as a ready DialogFragment instance or as a
 * DialogFragment subclass, and the instance form is deprecated in favour of the class form. Device
 * lookup exists twice, as getUserDevices and as the deprecated getDevices that yields a bare List
 * of Device.
 */
package callsign.api;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lannono.sdk.CallsignSdkState;
import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;
import com.lannono.sdk.internal.CallsignAccountProvider;

import ia.o_2;

import java.util.List;

/**
 * Account operations while interacting with Callsign.
 * <p>
 * This public interface defines the APIs to interact with Callsign account, like fetch devices.
 */
public interface CallsignAccount {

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
     * Use this to set your custom {@link DialogFragment} subclass as a loader.
     * <p>
     * This method allows setting your own {@link DialogFragment} subclass to be shown as a loader when certain
     * API calls take place inside the SDK.
     *
     * @param loadingIndicator the {@link DialogFragment} subclass to use as a loader.
     * @see DialogFragment
     */
    void setLoadingIndicator(@NonNull Class<? extends DialogFragment> loadingIndicator);

    /**
     * Use this to query the subscriber profile for the device.
     *
     * @return an object holding the {@link Profile}.
     * @see Profile
     */
    o_2<Profile> getSubscriber();

    /**
     * Use this to get the current state of the Callsign SDK.
     *
     * @return {@link CallsignSdkState} describing the state of the SDK.
     * @see CallsignSdkState
     */
    @NonNull
    CallsignSdkState getState();

    /**
     * Use this to query the user devices for the device.
     *
     * @return an object holding the {@link UserDevices}.
     */
    @NonNull
    o_2<UserDevices> getUserDevices();

    /**
     * Use this to query the devices for the device.
     *
     * @return an object holding the list of {@link Device}s.
     */
    @Deprecated
    @NonNull
    o_2<List<Device>> getDevices();

    /**
     * Use this to specify whether to include the legacy-profile-id in the request metadata or not.
     *
     * @param shouldInclude boolean value indicating whether to include legacy-profile-id or not.
     */
    @Deprecated
    void setIncludeLegacyProfileId(boolean shouldInclude);

    /**
     * Use this to access Callsign operations.
     *
     * @return instance of {@link CallsignAccount}
     */
    @NonNull
    static CallsignAccount getInstance() {
        // Only forwards to CallsignAccountProvider, so which implementation is returned, and
        // whether repeated calls share one object, is decided there and not by this interface.
        return CallsignAccountProvider.getAccount();
    }
}
