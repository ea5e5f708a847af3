/*
 * The body of the device deletion (DeviceApi.deleteDevice): the device instance id of the device
 * to delete.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lannono.sdk.common.data.network.model.JsonModel;

public final class DeleteDeviceBody implements JsonModel {
    @Expose
    @SerializedName("deviceInstanceId")
    @NonNull
    private final String mDeviceInstanceId;

    public DeleteDeviceBody(@NonNull String deviceInstanceId) {
        mDeviceInstanceId = deviceInstanceId;
    }
}
