/*
 * Stand-in for AppsFlyer's deep-link result (the AppsFlyer SDK is not served).
 */
package com.appsflyer.deeplink;

public class DeepLinkResult {
}
