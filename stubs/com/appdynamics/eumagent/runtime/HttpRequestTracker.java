/*
 * Stand-in for the AppDynamics EUM agent's HttpRequestTracker (the agent and its collector are not
 * to be had): collects a request's response code or error and, on reportDone, delivers the
 * network beacon to the log.
 */
package com.appdynamics.eumagent.runtime;

import android.util.Log;

import java.net.URL;

public final class HttpRequestTracker {
    private final URL url;
    private final long startTime = System.currentTimeMillis();
    private int responseCode = -1;
    private String error;

    HttpRequestTracker(URL url) {
        this.url = url;
    }

    public HttpRequestTracker withResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public HttpRequestTracker withError(String error) {
        this.error = error;
        return this;
    }

    public void reportDone() {
        Log.i("AppDynamics", "network " + url + " " + (error != null ? "error " + error : responseCode)
                + " (" + (System.currentTimeMillis() - startTime) + " ms)");
    }
}
