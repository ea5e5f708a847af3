/*
 * Static forwarder to the activity's setRecentsScreenshotEnabled; a null activity throws
 * NullPointerException.
 */
package com.bridenix.personalbanking.common.builders;

public abstract class RecentsScreenshotUtil {

    public static void setRecentsScreenshotEnabled(AbstractActivity activity, boolean enabled) {
        activity.setRecentsScreenshotEnabled(enabled);
    }

}
