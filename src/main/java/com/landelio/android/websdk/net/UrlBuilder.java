/*
 * Builds the web SDK page URL and the RSA key endpoint URL from a base URL, and checks network
 * connectivity. The page builders append a fixed page name with an optional anchor and langCode.
 * buildRsaKeyUrl keeps only the scheme and authority of the base URL and rebuilds the path from
 * them.
 */
package com.landelio.android.websdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public abstract class UrlBuilder {

    public static String buildMobileAndroidUrl(String baseUrl) {
        return baseUrl + "/mobileandroid.html";
    }

    public static String buildMobileAndroidUrlWithLang(String baseUrl, String lang) {
        return baseUrl + "/mobileandroid.html?langCode=" + lang;
    }

    public static String buildMobileAndroidUrlWithAnchorAndLang(String baseUrl, String anchor, String langCode) {
        StringBuilder builder = new StringBuilder();

        builder.append(baseUrl);
        builder.append("/mobileandroid.html");
        // The anchor is added before the query: with anchor chat and langCode en the result is
        // base/mobileandroid.html#chat?langCode=en, so the langCode part sits inside the fragment.
        if (anchor != null && !anchor.isEmpty()) {
            builder.append("#" + anchor);
        }
        if (langCode != null && !langCode.isEmpty()) {
            builder.append("?langCode=" + langCode);
        }
        return builder.toString();
    }

    /**
     * Returns true when the connectivity service is unavailable; otherwise it checks Wi-Fi, then
     * mobile, then the active network, and returns true at the first one that is connected.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null){
            return true;
        }
        NetworkInfo niWifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (niWifiInfo != null && niWifiInfo.isConnected()) {
            return true;
        }
        NetworkInfo niMobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (niMobileInfo != null && niMobileInfo.isConnected()) {
            return true;
        }
        NetworkInfo niActiveInfo = cm.getActiveNetworkInfo();
        return niActiveInfo != null && niActiveInfo.isConnected();
    }

    public static String buildRsaKeyUrl(String baseUrl, String channelId) {
        Uri uri = Uri
                .parse(baseUrl);

        String encodedAuthority = uri.getEncodedAuthority();
        Uri uri1;

        // For one specific gateway host the path gains fb-flow and a virtual host taken from the
        // base URL; for any other host the path of the base URL is dropped.
        if(encodedAuthority!= null && encodedAuthority.equals("gateway.example")){
            String[] paths = baseUrl.split("/");
            // The virtual host is the second-to-last slash-separated segment, so for a base URL
            // ending in /vh1/app it is vh1.
            String virtualHost = paths[paths.length-2];
            uri1 = new Uri.Builder().scheme(uri.getScheme())
                    .encodedAuthority(uri.getEncodedAuthority())
                    .appendPath("fb-flow")
                    .appendPath(virtualHost)
                    .appendPath("landelio")
                    .appendPath("v1")
                    .appendPath("channels")
                    .appendPath(channelId)
                    .appendPath("rsakey")
                    .build();
        } else {
            // appendPath encodes channelId, so a character such as / inside it stays within a
            // single path segment.
            uri1 = new Uri.Builder().scheme(uri.getScheme())
                    .encodedAuthority(uri.getEncodedAuthority())
                    .appendPath("landelio")
                    .appendPath("v1")
                    .appendPath("channels")
                    .appendPath(channelId)
                    .appendPath("rsakey")
                    .build();
        }

        return uri1.toString();
    }
}
