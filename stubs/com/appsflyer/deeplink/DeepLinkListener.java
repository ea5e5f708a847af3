/*
 * Stand-in for AppsFlyer's deep-link listener (the AppsFlyer SDK is not served).
 */
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
