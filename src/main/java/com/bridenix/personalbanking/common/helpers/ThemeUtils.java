/*
 * The theme of the brand the user chose in the settings (saved under FABSharedPref.BRAND):
 * screens set it before they inflate their views.
 */
package com.bridenix.personalbanking.common.helpers;

import androidx.annotation.StyleRes;

import com.bridenix.personalbanking.R;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    @StyleRes
    public static int getTheme() {
        switch (FABSharedPref.getString(FABSharedPref.BRAND, "Classic")) {
            case "Islamic":
                return R.style.AppTheme_Islamic;
            case "Private Banking":
                return R.style.AppTheme_PrivateBanking;
            case "Elite":
            case "Elite World":
                return R.style.AppTheme_Elite;
            default:
                return R.style.AppTheme;
        }
    }
}
