/*
 * Small helpers the screens share: the chosen brand, the staff flag, dialling a number, the
 * process-cancellation question, dp to pixels, date checks, the cooling period's text, this
 * install's device id, and what the signed-in customer is (minor, joint account holder, holder of a
 * kind of product, eligible for a product or programme).
 */
package com.bridenix.personalbanking.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.models.bank.response.StaticData;
import com.bridenix.personalbanking.stores.CommonDataApiStore;
import com.bridenix.personalbanking.models.producteligibility.response.ProductEligibility;
import com.bridenix.personalbanking.models.whatsnew.response.ContentsResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class CommonUtils {
    /** AppCache key of the customer's product eligibility list. */
    public static final String PRODUCT_ELIGIBILITY = "PRODUCT_ELIGIBILITY";
    /** AppCache key: whether the customer has a biller set up (the biller list keeps it). */
    public static final String PAYMENT_SETUP = "PAYMENT_SETUP";

    /** FABSharedPref key of the id made for this install. */
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";

    /** Where the bank's back end answers when no base URL is set: this machine. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    /** The app cache key of the educational content of a type, the type following it. */
    public static final String EDUCATIONAL_CONTENT_KEY = "educational_content_";
    public static final String DEFAULT_FLAVOUR = "local";

    private CommonUtils() {
    }

    public static boolean isIslamicTheme() {
        return "Islamic".equals(FABSharedPref.getString(FABSharedPref.BRAND, "Classic"));
    }

    /** The static master data fetched so far, by entity key, or null before any was fetched. */
    @SuppressWarnings("unchecked")
    public static HashMap<String, List<StaticData>> getAllStaticData() {
        return (HashMap<String, List<StaticData>>) AppCache.INSTANCE.getValueOfAppCache(CommonDataApiStore.STATIC_DATA);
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

    /** The same question with the caller's message in place of its title. */
    public static View getViewForProcessCancellation(Context context, YesNoListener listener, String message) {
        View view = getViewForProcessCancellation(context, listener);
        ((TextView) view.findViewById(R.id.tv_process_cancel_title)).setText(message);
        return view;
    }

    public static int convertDpToPixel(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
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

    public static boolean isPaymentSetup() {
        return Boolean.TRUE.equals(AppCache.getValueOfAppCache(PAYMENT_SETUP));
    }

    public static boolean isMinorCustomer() {
        return AppCache.getUserDetails().minor;
    }

    public static boolean isJointAccountCustomer() {
        return AppCache.getUserDetails().jointAccount;
    }

    /** Whether the customer holds a product of the kind (a ProductTypes name). */
    public static boolean hasProduct(String productType) {
        List<String> held = AppCache.getUserDetails().productTypes;
        return held != null && held.contains(productType);
    }

    /** The id this install goes by with the bank: made once, then kept in FABSharedPref. */
    public static String getDeviceId() {
        String deviceId = FABSharedPref.getString(KEY_DEVICE_ID);
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            FABSharedPref.saveString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /** A cooling period given in minutes as text: "2 hours 30 minutes", "45 minutes". */
    public static String getCoolingTime(Context context, int minutes) {
        Resources resources = context.getResources();
        int hours = minutes / 60;
        int rest = minutes % 60;
        String hoursText = resources.getQuantityString(R.plurals.cooling_time_hours, hours, hours);
        String minutesText = resources.getQuantityString(R.plurals.cooling_time_minutes, rest, rest);
        if (hours == 0) {
            return minutesText;
        }
        return rest == 0 ? hoursText : hoursText + " " + minutesText;
    }

    /** The installed app's version name; null when the package declares none. */
    public static String getAppVersion() {
        Context context = FABSharedPref.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The back end's base URL, from the KEY_BASE_URL setting. */
    public static String fetchBaseUrl() {
        return FABSharedPref.getString(FABSharedPref.KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    /** The address of the card's picture at the back end, by the card's masked number. */
    public static String getCardImageUrl(String cardMasked) {
        return fetchBaseUrl() + "cards/image?cardNumber=" + Uri.encode(cardMasked == null ? "" : cardMasked);
    }

    /** The educational content of that type last loaded (IppUtils.loadEducationalContent), or null. */
    public static ContentsResponse getEducationalContains(String type) {
        return (ContentsResponse) AppCache.getValueOfAppCache(EDUCATIONAL_CONTENT_KEY + type);
    }

    /** The back-end environment, from the KEY_FLAVOUR setting. */
    public static String fetchFlavour() {
        return FABSharedPref.getString(FABSharedPref.KEY_FLAVOUR, DEFAULT_FLAVOUR);
    }

    /** The device's own id (ANDROID_ID), which stays the same across installs. */
    public static String getStaticDeviceId() {
        return Settings.Secure.getString(FABSharedPref.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Tells the customer, over the activity, that the authentication can't go on while a phone
     * call is ongoing (the authentication SDK's TELEPHONIC_CALL_ONGOING).
     */
    public static void launchTelephonicErrorScreen(androidx.fragment.app.FragmentActivity activity) {
        new com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon()
                .setIconResource(R.drawable.ic_alert)
                .setIconBackgroundColor(R.color.alert_icon_background)
                .setTitle(activity.getString(R.string.telephonic_call_ongoing_title))
                .setMessage(activity.getString(R.string.telephonic_call_ongoing_message))
                .setPositiveButtonListener(activity.getString(R.string.ok), null)
                .show(activity);
    }
}
