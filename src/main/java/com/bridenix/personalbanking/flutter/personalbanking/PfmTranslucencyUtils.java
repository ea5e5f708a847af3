/*
 * Forwards a translucency flag to the given activity's setTranslucent and returns that call's
 * boolean result unchanged.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

public abstract class PfmTranslucencyUtils {
    public static boolean applyTranslucent(PFMSdkActivity activity, boolean value) {
        return activity.setTranslucent(value);
    }
}
