/*
 * Stand-in for the AppDynamics EUM agent's manual network-request API (the agent and its collector
 * are not to be had): beginHttpRequest opens a tracker for a URL; breadcrumbs and metrics go to
 * the log.
 */
package com.appdynamics.eumagent.runtime;

import android.util.Log;

import java.net.URL;

public final class Instrumentation {
    private Instrumentation() {
    }

    public static HttpRequestTracker beginHttpRequest(URL url) {
        return new HttpRequestTracker(url);
    }

    public static void leaveBreadcrumb(String breadcrumb) {
        Log.i("AppDynamics", "breadcrumb " + breadcrumb);
    }

    public static void reportMetric(String name, long value) {
        Log.i("AppDynamics", "metric " + name + " " + value);
    }
}
