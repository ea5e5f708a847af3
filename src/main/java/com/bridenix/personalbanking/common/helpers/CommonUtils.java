/*
 * Small helpers the screens share: the chosen brand, the staff flag, dialling a number, the
 * process-cancellation question, dp to pixels, date checks and the customer's eligibility for a
 * product or programme.
 */
package com.bridenix.personalbanking.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.models.producteligibility.response.ProductEligibility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CommonUtils {
    /** AppCache key of the customer's product eligibility list. */
    public static final String PRODUCT_ELIGIBILITY = "PRODUCT_ELIGIBILITY";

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

    /** The "cancel this request?" question with Yes and No, for getProcessCancelDialog. */
    public static View getViewForProcessCancellation(Context context, YesNoListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_process_cancellation, null, false);
        view.findViewById(R.id.btn_process_cancel_yes).setOnClickListener(v -> listener.onYesClicked());
        view.findViewById(R.id.btn_process_cancel_no).setOnClickListener(v -> listener.onNoClicked());
        return view;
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

    /**
     * The customer's eligibility for the product or programme, from the eligibility list the back
     * end answered (kept in AppCache under PRODUCT_ELIGIBILITY); null when it names none.
     */
    public static ProductEligibility getProductEligibility(ProductEligibilityType type) {
        Object list = AppCache.getValueOfAppCache(PRODUCT_ELIGIBILITY);
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                if (item instanceof ProductEligibility && type.name().equals(((ProductEligibility) item).getProductType())) {
                    return (ProductEligibility) item;
                }
            }
        }
        return null;
    }
}
