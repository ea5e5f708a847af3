/*
 * Stand-in for AppDynamics' end-user monitoring runtime (c_2: its instrumentation entry points; the
 * agent is not served): d(webView) is where the agent would attach its page monitoring to a
 * WebView, and the HttpURLConnection hooks would record the request. Without the agent nothing is
 * recorded: the WebView is left as it is and c hands back the connection's input stream. C sets a
 * view's click listener (the agent would time each click); k, n, q and t are a screen's pause,
 * resume, start and stop hooks.
 */
package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class c_2 {

    private c_2() {
    }

    public static void d(WebView webView) {
    }

    public static void k(Object screen) {
    }

    public static void n(Object screen) {
    }

    public static void q(Object screen) {
    }

    public static void t(Object screen) {
    }

    public static void z(URLConnection connection) {
    }

    public static void A(URLConnection connection) {
    }

    public static void B(URLConnection connection) {
    }

    public static void e(URLConnection connection, IOException exception) {
    }

    public static InputStream c(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static void C(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
