/*
 * A session's component (the locator's createSessionComponent): the id that a requirement handler's
 * digit input is recorded under (SensorTrackerConfigSamplingRate), until end() starts a new one.
 */
package com.lannono.sdk.internal;

import java.util.UUID;

public final class SessionComponent {
    public String sessionId = UUID.randomUUID().toString();

    public void end() {
        sessionId = UUID.randomUUID().toString();
    }
}
