/*
 * Source of this installation's instance id, which the SDK's header interceptor sends with service
 * discovery requests (SecureStorage reads it from its encrypted preferences).
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public interface InstanceIdProvider {
    @Nullable
    String getInstanceId();
}
