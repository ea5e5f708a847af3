package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;

import ig.a_2;
import ig.f;
import ig.i_2;
import ig.o_2;

import java.util.List;

import retrofit2.x_2;

public interface DeviceApi {
    @f("/au/mobile-api/v1/devices")
    ia.o_2<ResponseEnvelope<List<Device>>> fetchDevices(@i_2("X-Callsign-SubscriberId")@Nullable String subscriberId);

    @f("/au/mobile-api/v1/devices/v2")
    ia.o_2<ResponseEnvelope<UserDevices>> fetchDevicesV2(@i_2("X-Callsign-SubscriberId")@Nullable String subscriberId);

    @o_2("/mo/v1/dismiss")
    ia.o_2<x_2<Void>> dismiss(@a_2 RequestEnvelope<DismissPayload> buttonsDismissRequest);
}
