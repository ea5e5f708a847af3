/*
 * Static helper that reads a Parcelable extra from an Intent by key, typed by the given class.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.Intent;

public abstract class IntentExtrasUtils {

    public static Object readParcelableExtra(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, clazz);
    }

}
