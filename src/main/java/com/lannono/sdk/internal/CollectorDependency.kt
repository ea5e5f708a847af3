/*
 * A dependency that DeviceMetadataCollector is given and keeps; it calls nothing on it.
 */
package com.lannono.sdk.internal

internal interface CollectorDependency
