/*
 * Stand-in for Play services' SafetyNet attestation, a device service not served here. Its client
 * answers as the service does for a device it cannot verify: the attestation task fails.
 */
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
