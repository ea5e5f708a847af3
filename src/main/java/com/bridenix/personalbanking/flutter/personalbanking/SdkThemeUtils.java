/*
 * Applies a given Resources.Theme to the activity by calling its setTheme directly, returning
 * nothing.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.res.Resources;

public abstract class SdkThemeUtils {

    public static void applyTheme(BaseFlutterNtbEtbSdkActivity activity, Resources.Theme theme) {
        activity.setTheme(theme);
    }
}
