/*
 * Process-wide wrapper around the private SharedPreferences file "MFSDKHYBRIDPREF"; MessageStorage
 * keeps the encrypted Realm key part here. Writers return silently on null or empty keys, and
 * writes go through apply.
 */
package com.landelio.android.websdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceStore {
    // Your handler on memory to the settings of your android device on disk
    private SharedPreferences settings;

    private static PreferenceStore instance = null;

    /**
     * Holds the application context, so the singleton keeps no reference to the caller's context.
     */
    private PreferenceStore(Context context) {
        context.getApplicationContext();
        // The name of your preference settings file on the disk
        settings = context.getApplicationContext().getSharedPreferences("MFSDKHYBRIDPREF", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(final Context ctx) {
        if (instance == null)
            instance = new PreferenceStore(ctx);
        return instance;
    }

    /**
     * A null or empty value is ignored rather than stored, so the previous value for the key
     * remains.
     */
    public void putString2(String key, String value){
        if(key==null || TextUtils.isEmpty(key) || value == null || TextUtils.isEmpty(value))
            return;
        settings.edit().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean isAvailable){
        if(key==null || TextUtils.isEmpty(key))
            return;
        settings.edit().putBoolean(key, isAvailable).apply();
    }

    public boolean contains(String key){
        if(key==null || TextUtils.isEmpty(key))
            return false;
        return settings.contains(key);
    }

    /**
     * Returns null when the key is absent; decryptStoredKey relies on this to detect the first
     * run.
     */
    public String getString(String key){
        return settings.getString(key, null);
    }

    public boolean getBoolean(String key){
        return settings.getBoolean(key, false);
    }

    /**
     * An absent key gives 0.0; a stored string that is not a number throws NumberFormatException.
     */
    public double getDouble(String key){
        return Double.valueOf(settings.getString(key, "0.0"));
    }

    public void remove2(String key){
        settings.edit().remove(key).apply();
    }
}
