/*
 * Whether CallsignSdk leaves out the TLS configuration (pinning, restricted TLS specs) of its HTTP
 * client: only for debuggable builds of the host app.
 */
package com.lannono.sdk.internal;

import android.content.pm.ApplicationInfo;

final class ClientChecks {
    private ClientChecks() {
    }

    static boolean shouldSkip() {
        ApplicationInfo info = ApplicationInfoHolder.applicationInfo;
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
