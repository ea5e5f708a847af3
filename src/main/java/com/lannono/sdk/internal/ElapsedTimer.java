/*
 * The uptime (SystemClock.uptimeMillis) at which a measurement started: a probe sets it before it
 * reads its value and subtracts it afterwards to record how long the read took, and the behaviour
 * trackers measure their samples' times from it.
 */
package com.lannono.sdk.internal;

public final class ElapsedTimer {
    public long startTime;
}
