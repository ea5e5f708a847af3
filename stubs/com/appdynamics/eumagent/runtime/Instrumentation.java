/*
 * Stand-in for the AppDynamics EUM agent's manual network-request API (the agent and its collector
 * are not to be had): beginHttpRequest opens a tracker for a URL.
 */
package com.appdynamics.eumagent.runtime;

import java.net.URL;

public final class Instrumentation {
    private Instrumentation() {
    }

    public static HttpRequestTracker beginHttpRequest(URL url) {
        return new HttpRequestTracker(url);
    }
}
