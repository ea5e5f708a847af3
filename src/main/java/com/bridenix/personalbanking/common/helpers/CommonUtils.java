/*
 * Small helpers the screens share: the chosen brand, the staff flag, dialling a number, dp to
 * pixels and date checks.
 */
package com.bridenix.personalbanking.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isIslamicTheme() {
        return "Islamic".equals(FABSharedPref.getString(FABSharedPref.BRAND, "Classic"));
    }

    /** A staff member's login stores "YES" under KEY_STAFF_ID; every customer screen resets it to "NO". */
    public static boolean isStaffUser() {
        return "YES".equalsIgnoreCase(FABSharedPref.getString(FABSharedPref.KEY_STAFF_ID, "NO"));
    }

    /** Opens the dialler with the number filled in; the user places the call. */
    public static void dialPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Whether date, written in format, falls on today; an unreadable date does not. */
    public static boolean checkIfTodayDate(String date, String format) {
        try {
            Date parsed = new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
            if (parsed == null) {
                return false;
            }
            Calendar day = Calendar.getInstance();
            day.setTime(parsed);
            Calendar today = Calendar.getInstance();
            return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return false;
        }
    }
}
