/*
 * The app's saved settings: strings and flags kept in one SharedPreferences file. init(context)
 * binds it to the application; AbstractActivity does that when a screen is created.
 */
package com.bridenix.personalbanking.common.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public final class FABSharedPref {
    public static final String PREF_NAME = "FAB_SHARED_PREF";
    public static final String KEY_APP_STATE = "KEY_APP_STATE";
    public static final String KEY_STAFF_ID = "KEY_STAFF_ID";
    public static final String KEY_SHARED_LANGUAGE = "KEY_SHARED_LANGUAGE";
    public static final String BRAND = "BRAND";
    /** The bank back end's base URL (ending in "/"); unset, the back end on this machine. */
    public static final String KEY_BASE_URL = "KEY_BASE_URL";
    /** The back-end environment the app talks to. */
    public static final String KEY_FLAVOUR = "KEY_FLAVOUR";
    /**
     * The authentication SDK's configuration (CallSignUtils): the bank's organisation id, its SDK
     * key, the TLS pinning hash of the SDK's gateway (SHA-256, hex) and the gateway's URL (unset,
     * the SDK's server on this machine).
     */
    public static final String KEY_CALLSIGN_ORG_ID = "KEY_CALLSIGN_ORG_ID";
    public static final String KEY_CALLSIGN_SDK_KEY = "KEY_CALLSIGN_SDK_KEY";
    public static final String KEY_CALLSIGN_PINNING_HASH = "KEY_CALLSIGN_PINNING_HASH";
    public static final String KEY_CALLSIGN_GATEWAY_URL = "KEY_CALLSIGN_GATEWAY_URL";

    private static SharedPreferences preferences;
    private static Context appContext;

    private FABSharedPref() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The application the preferences were bound to by init. */
    public static Context getContext() {
        prefs();
        return appContext;
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("FABSharedPref.init was not called");
        }
        return preferences;
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The saved string, or "" when none is saved. */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
