/*
 * Gives the device's metadata that ProfileRequestFactory puts into a profile request's body.
 */
package com.lannono.sdk.internal

internal interface DeviceMetadataProvider {
    fun getDeviceMetadata(): DeviceMetadata
}
