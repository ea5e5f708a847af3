/*
 * Stand-in for AppDynamics' end-user monitoring runtime (c_2: its HttpURLConnection hooks), an
 * outside service: the hooks record nothing, and c hands back the connection's input stream.
 */
package com.appdynamics.eumagent.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class c_2 {

    private c_2() {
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
}
