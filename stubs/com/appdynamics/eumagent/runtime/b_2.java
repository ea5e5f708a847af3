/*
 * Stand-in for the AppDynamics EUM agent's instrumentation entry points (the agent and its
 * collector are not to be had): widget intervals begun (E) and reported (D) are kept as beacons
 * until a flush (o) writes them to the log, which is where this stand-in delivers them; v drops
 * every open interval and pending beacon.
 */
package com.appdynamics.eumagent.runtime;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class b_2 {
    private static final String TAG = "AppDynamics";
    private static final Map<UUID, String> openIntervals = new HashMap<>();
    private static final List<String> pendingBeacons = new ArrayList<>();

    private b_2() {
    }

    /** Begins the widget interval uuid named name at startDate (ms). */
    public static synchronized void E(String name, UUID uuid, long startDate) {
        openIntervals.put(uuid, name + " started " + startDate);
    }

    /** Reports the widget interval uuid named name from startDate to endDate (ms). */
    public static synchronized void D(String name, UUID uuid, long startDate, long endDate) {
        openIntervals.remove(uuid);
        pendingBeacons.add("widget " + name + " " + uuid + " " + startDate + ".." + endDate
                + " (" + (endDate - startDate) + " ms)");
    }

    /** Flushes the pending beacons. */
    public static synchronized void o() {
        for (String beacon : pendingBeacons) {
            Log.i(TAG, beacon);
        }
        pendingBeacons.clear();
    }

    /** Drops all open intervals and pending beacons. */
    public static synchronized void v() {
        openIntervals.clear();
        pendingBeacons.clear();
    }
}
