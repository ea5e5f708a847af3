/*
 * Stand-in for Huawei HMS push's instance id (HMS is not served): no HMS push kit runs on this
 * machine, so asking it for a push token fails with an ApiException, as HMS answers a device
 * without it.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push kit is not available: no token for app " + appId + " (" + scope + ")");
    }
}
