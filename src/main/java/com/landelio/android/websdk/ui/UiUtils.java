/*
 * Static helpers for the SDK. Build and device values are read straight from android.os.Build and
 * secure settings. Density-based dp conversion is also provided. isSignatureMismatch hashes the
 * app's first signing certificate with SHA-1 and compares it, as uppercase hex from toHex, with an
 * expected string. Root detection is delegated to an object from the service locator. The dialog
 * builders all create non-cancelable AlertDialogs from a DialogMessage, and showAlert is simply
 * the single-button variant.
 */
package com.landelio.android.websdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.landelio.android.websdk.injection.ServiceLocator;
import com.landelio.android.websdk.storage.DialogMessage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public abstract class UiUtils {

    public static String getSdkVersion() {
        return "2.8.2";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        // String.valueOf turns a null release string into the text "null" rather than returning
        // null.
        return String.valueOf(Build.VERSION.RELEASE);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    static float dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // Scales by the ratio of the device density to the baseline of 160 dpi; for example, 10 dp
        // at 480 dpi gives 10 * (480 / 160) = 30 px.
        return dp * (density / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Converts byte[] to hex string
     *
     * @param bytes - input byte[]
     * @return string of hex
     */
    private static String toHex(byte[] bytes) {
        // Each byte becomes exactly two characters, so the capacity is bytes.length * 2.
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension; byte -1 becomes 255, whose high nibble 15 and low
            // nibble 15 both map to F, giving "FF".
            int v = bytes[i] & 0xFF;
            // The output uses uppercase digits with no separators, so a 20-byte SHA-1 digest
            // becomes 40 characters.
            sb.append(hexChars[v >>> 4]).append(hexChars[v & 0xF]);
        }

        return sb.toString();
    }



    static void showAlert(Activity context, DialogMessage dialogMessage, DialogInterface.OnClickListener buttonClickListener) {
        showSingleButtonDialog(context, dialogMessage, buttonClickListener);
    }

    /**
     * Returns true for a mismatch and also for every failure path, so callers treat any error as a
     * mismatch.
     */
    static boolean isSignatureMismatch(Context context, String apkSignatureHash) {
        try {
            if (TextUtils.isEmpty(apkSignatureHash)) {
                // A null or empty expected hash is thrown and caught below, which yields true.
                throw new IllegalArgumentException("Invalid APK Signature!");
            }
            PackageManager pckManager = context.getPackageManager();
            PackageInfo packageInfo = pckManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                // Only the first signature is compared, so the expected value must be the
                // uppercase, separator-free SHA-1 hex of that certificate.
                String currentSignatures = sha1Hex(signatures[0].toByteArray());
                return !apkSignatureHash.equals(currentSignatures);

            }
            // A package that reports no signatures counts as a mismatch.
            return true;
        } catch (Exception e) {
            return true;
        }
    }



    private static String sha1Hex(byte[] input) throws NoSuchAlgorithmException, NoSuchProviderException {
        // MessageDigest accepts SHA1 as an alias for SHA-1, producing a 20-byte digest.
        MessageDigest digester = MessageDigest.getInstance("SHA1");
        digester.update(input);
        return toHex(digester.digest());
    }

    static boolean isDeviceRooted(Context context) {
        // The service locator supplies the checker for this context; the busybox-based check is
        // skipped.
        return ServiceLocator.getInstance().getRootBeer(context).isRootedWithoutBusyBoxCheck();
    }

    static AlertDialog showSingleButtonDialog(Activity activity,
                                              DialogMessage dialogMessage,
                                              DialogInterface.OnClickListener buttonClickListener) {
        // Non-cancelable, so back presses and outside taps do not dismiss it; the only way out is
        // the button, whose listener may be null.
        return new AlertDialog.Builder(activity)
                .setTitle(dialogMessage.getTitle())
                .setMessage(dialogMessage.getMessage())
                .setCancelable(false)
                .setPositiveButton(dialogMessage.getPositiveText(), buttonClickListener)
                .show();
    }

    static AlertDialog showTwoButtonDialog(Activity activity,
                                           DialogMessage dialogMessage,
                                           DialogInterface.OnClickListener positiveButtonClickListener,
                                           DialogInterface.OnClickListener negativeButtonClickListener) {
        // The positive and negative texts and listeners are taken separately, so each button can
        // act differently.
        return new AlertDialog.Builder(activity)
                .setTitle(dialogMessage.getTitle())
                .setMessage(dialogMessage.getMessage())
                .setCancelable(false)
                .setPositiveButton(dialogMessage.getPositiveText(), positiveButtonClickListener)
                .setNegativeButton(dialogMessage.getNegativeText(), negativeButtonClickListener)
                .show();
    }
    static AlertDialog showErrorDialog(Activity activity,
                                       DialogMessage dialogMessage,
                                       String errorCode,
                                       DialogInterface.OnClickListener clickListener) {
        String fontColor = "#999999";
        String colorTagStr = "<span style=\"color: " + fontColor + ";\">";
        String bodyStr = "ERROR_CODE: " + errorCode;
        String colorTagStrEnd = "</span>";
        String sizeTagStr = "<span style=\"font-size: xx-small;\"><em>";
        String sizeTagStrEnd = "</em></span>";

        // For example, the message "Failed" with code E42 becomes "Failed" followed by two breaks
        // and a grey, small, italic "ERROR_CODE: E42". Neither part is escaped, so markup in the
        // message or the code is interpreted as HTML.
        String messageStr = dialogMessage.getMessage() + "<br><br>" + colorTagStr + sizeTagStr + bodyStr + sizeTagStrEnd + colorTagStrEnd;
        return new AlertDialog.Builder(activity)
            .setTitle(dialogMessage.getTitle())
            .setMessage(Html.fromHtml(messageStr))
            .setCancelable(false)
            .setPositiveButton(dialogMessage.getPositiveText(), clickListener)
            .show();
    }
}
