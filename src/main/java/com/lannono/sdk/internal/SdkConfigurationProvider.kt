/*
 * Gives the SDK's current configuration; ProfileRequestFactory reads its service configuration id.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.initialization.Configuration

internal interface SdkConfigurationProvider {
    fun getConfiguration(): Configuration
}
