/*
 * Stand-in for AppDynamics' instrumentation entry point (the AppDynamics agent is not served):
 * d(webView) is where the agent would attach its page monitoring to a WebView; without the agent
 * the WebView is left as it is.
 */
package com.appdynamics.eumagent.runtime;

import android.webkit.WebView;

public final class c_2 {
    private c_2() {
    }

    public static void d(WebView webView) {
    }
}
