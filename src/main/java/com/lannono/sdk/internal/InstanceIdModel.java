/*
 * Gson JSON model carrying one non-null instance id under the key "instanceId"; it is set once in
 * the constructor and read back through getInstanceId.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Model class for the instance id.
 */
public class InstanceIdModel implements JsonModel {

    @NonNull
    @SerializedName("instanceId")
    private final String mInstanceId;

    public InstanceIdModel(@NonNull final String instanceId){
        mInstanceId = instanceId;
    }

    @NonNull
    public String getInstanceId(){
        return mInstanceId;
    }

}
