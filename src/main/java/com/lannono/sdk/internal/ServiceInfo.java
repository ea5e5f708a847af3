/*
 * Holds one public mutable int, serviceId, with no methods or checks.
 */
package com.lannono.sdk.internal;

public final class ServiceInfo {
    public int serviceId;
}
