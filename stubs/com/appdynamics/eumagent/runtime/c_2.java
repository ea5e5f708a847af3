/*
 * Stand-in for AppDynamics' end-user monitoring runtime (c_2: its instrumentation entry points; the
 * agent is not served): d(webView) is where the agent would attach its page monitoring to a
 * WebView, and the HttpURLConnection hooks would record the request. Without the agent nothing is
 * recorded: the WebView is left as it is and c hands back the connection's input stream. C sets a
 * view's click listener (the agent would time each click); k, n, q and t are a screen's pause,
 * resume, start and stop hooks; g, o, m, j, r, h and l an activity's create, start, resume, pause,
 * stop, destroy and restart hooks, f its configuration change and a its touch events.
 */
package com.appdynamics.eumagent.runtime;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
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

    public static void a(Object activity, MotionEvent event) {
    }

    public static void f(Object activity, Configuration configuration) {
    }

    public static void g(Object activity, Bundle savedInstanceState) {
    }

    public static void h(Object activity) {
    }

    public static void j(Object activity) {
    }

    public static void l(Object activity) {
    }

    public static void m(Object activity) {
    }

    public static void o(Object activity) {
    }

    public static void r(Object activity) {
    }
}
