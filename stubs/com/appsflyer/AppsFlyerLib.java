/*
 * Stand-in for AppsFlyer's SDK entry point (the AppsFlyer SDK is not served): one instance that
 * keeps the customer user id and the in-app events logged to it, sent nowhere; the install's
 * AppsFlyer id is made on first asking and kept in the app's preferences.
 */
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    /** This install's AppsFlyer id: made once (time of first asking and a random part) and kept. */
    public synchronized String getAppsFlyerUID(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("AF_INSTALL_UID", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new java.util.Random().nextLong());
            prefs.edit().putString("AF_INSTALL_UID", uid).apply();
        }
        return uid;
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> values = eventValues == null ? new HashMap<>() : new HashMap<>(eventValues);
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName, values));
    }

    /** The events logged so far, in order (name and values). */
    public synchronized List<Map.Entry<String, Map<String, Object>>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
