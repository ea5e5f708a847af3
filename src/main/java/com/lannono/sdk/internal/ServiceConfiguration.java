/*
 * The service configuration that service discovery (mo/v1/service-discovery) returns: whether it
 * is enabled, the gateway endpoint, the client id and the tenant id.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ServiceConfiguration implements JsonModel {
    @Expose
    @SerializedName("enabled")
    private boolean mEnabled;

    @Nullable
    @Expose
    @SerializedName("endpoint")
    private String mEndpoint;

    @Nullable
    @Expose
    @SerializedName("clientId")
    private String mClientId;

    @Nullable
    @Expose
    @SerializedName("tenantId")
    private String mTenantId;

    public boolean isEnabled() {
        return mEnabled;
    }

    @Nullable
    public String getEndpoint() {
        return mEndpoint;
    }

    @Nullable
    public String getClientId() {
        return mClientId;
    }

    @Nullable
    public String getTenantId() {
        return mTenantId;
    }
}
