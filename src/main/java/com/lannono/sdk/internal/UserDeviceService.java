package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;

import ia.b_2;
import ia.f;
import ia.o_2;
import ia.s_2;

import java.util.List;

import retrofit2.Response;

/**
 * Manages the user's devices with the server.
 */
public final class UserDeviceService extends CallsignSdkState {

    /**
     * Communicates with the server.
     */
    private final @NonNull DeviceApi repository;

    /**
     * Creates an instance of {@link UserDeviceService}.
     *
     * @param repository Communicates with the server; must be non-{@code null}.
     * @param callback   Passed to the base class; must be non-{@code null}.
     */
    public UserDeviceService(
            @NonNull final DeviceApi repository,
            @NonNull final ResultType callback
    ) {
        super(callback);
        this.repository = repository;
    }

    /**
     * Deletes a device for the user.
     *
     * @param deviceInstanceId The device instance ID to identify the device to delete;
     *                                must be non-{@code null}.
     * @return A {@link b_2} which completes once the server has deleted the device.
     */
    public final @NonNull b_2 deleteDevice(@NonNull final String deviceInstanceId) {
        final Envelope.Builder builder = new Envelope.Builder<>();
        builder.request = new DeleteDeviceBody(deviceInstanceId);
        final Envelope deleteModel = builder.build();

        return repository
                .deleteDevice(deleteModel)
                .B(SchedulerProvider.io())
                .v(throwable -> mapDeleteError((Throwable) throwable))
                .p(response -> checkDeleteResponse((Response) response));
    }

    /**
     * Fetches User Devices
     *
     * @param userSubscriberId User Subscriber ID
     * @return A {@link o_2} which emits the {@link UserDevices}
     */
    public final @NonNull o_2<UserDevices> fetchUserDevices(String userSubscriberId) {
        return repository.fetchDevicesV2(userSubscriberId)
                .B(SchedulerProvider.io())
                .t(response -> getUserDevices((com.lannono.sdk.internal.Response) response))
                .v(error -> mapUserDevicesError((Throwable) error));
    }

    /**
     * Lists all devices for a user
     * @param userSubscriberId String
     * @return {@link o_2} emitting {@link List} of {@link Device}
     */
    public final @NonNull o_2<List<Device>> listDevices(@NonNull final String userSubscriberId) {
        return repository.fetchDevices(userSubscriberId)
                .B(SchedulerProvider.io())
                .t(response -> getDeviceList((com.lannono.sdk.internal.Response) response))
                .v(error -> mapDevicesError((Throwable) error));
    }

    private UserDevices getUserDevices(com.lannono.sdk.internal.Response response) throws Exception {
        return (UserDevices) CallsignSdkState.unwrap(response);
    }

    private List getDeviceList(com.lannono.sdk.internal.Response response) throws Exception {
        return (List) CallsignSdkState.unwrap(response);
    }

    private s_2 mapUserDevicesError(Throwable t) throws Exception {
        return o_2.l(SdkException.fromThrowable(t));
    }

    private s_2 mapDevicesError(Throwable t) throws Exception {
        return o_2.l(SdkException.fromThrowable(t));
    }

    private f checkDeleteResponse(Response response) throws Exception {
        if (response.code() != 204) {
            SdkException.Builder ex = new SdkException.Builder(CallsignError.REQUEST_ERROR);
            ex.operationMessage = "Device could not be deleted on the server";
            throw ex.build();
        }
        return b_2.f();
    }

    private s_2 mapDeleteError(Throwable throwable) throws Exception {
        return o_2.l(SdkException.fromThrowable(throwable));
    }
}
