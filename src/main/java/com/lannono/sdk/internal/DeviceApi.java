package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

import java.util.List;


public interface DeviceApi {
    @GET("/au/mobile-api/v1/devices")
    ia.o_2<Response<List<Device>>> fetchDevices(@Header("X-Callsign-SubscriberId")@Nullable String subscriberId);

    @GET("/au/mobile-api/v1/devices/v2")
    ia.o_2<Response<UserDevices>> fetchDevicesV2(@Header("X-Callsign-SubscriberId")@Nullable String subscriberId);

    @POST("/mo/v1/dismiss")
    ia.o_2<retrofit2.Response<Void>> dismiss(@Body Envelope<DismissPayload> buttonsDismissRequest);

    // Deletes one of the user's devices (UserDeviceService.deleteDevice, answered with 204). No file
    // names this call's path: it is the devices path of the two calls above, with DELETE.
    @HTTP(method = "DELETE", path = "/au/mobile-api/v1/devices", hasBody = true)
    ia.o_2<retrofit2.Response<Void>> deleteDevice(@Body Envelope<DeleteDeviceBody> deleteDeviceRequest);
}
