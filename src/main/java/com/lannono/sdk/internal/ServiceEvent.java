/*
 * Bus event telling whether the SDK's service is active (CallsignError.publishServiceActive and
 * publishServiceInactive).
 */
package com.lannono.sdk.internal;

public final class ServiceEvent extends BusEvent {

    public final boolean active;

    public ServiceEvent(boolean active) {
        this.active = active;
    }
}
