/*
 * Stand-in for AppsFlyer's SDK entry point (the AppsFlyer SDK is not served): one instance that
 * keeps the customer user id and the in-app events logged to it, sent nowhere.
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

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> values = eventValues == null ? new HashMap<>() : new HashMap<>(eventValues);
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName, values));
    }

    /** The events logged so far, in order (name and values). */
    public synchronized List<Map.Entry<String, Map<String, Object>>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
