/*
 * Reads a system property by name (DeviceMetadataCollector's http.agent, and CSXStorage's under the
 * name ValueProvider.getProperty).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PropertyReader {
    @Nullable
    String read(@NonNull String name);
}
