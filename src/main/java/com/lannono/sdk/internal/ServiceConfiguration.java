/*
 * The service configuration that service discovery (mo/v1/service-discovery) returns: whether it
 * is enabled, the gateway endpoint, the client id and the tenant id.
 */
package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ServiceConfiguration implements JsonModel {
    @a_2
    @c_2("enabled")
    private boolean mEnabled;

    @Nullable
    @a_2
    @c_2("endpoint")
    private String mEndpoint;

    @Nullable
    @a_2
    @c_2("clientId")
    private String mClientId;

    @Nullable
    @a_2
    @c_2("tenantId")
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
