/*
 * A Runnable holding a StaffOnboardingSdkActivity. Its constructor turns the activity into an
 * Object array through one native call and applies it to this instance with another. run is
 * native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class StaffOnboardingCloseRunnable implements Runnable {
    public StaffOnboardingSdkActivity activity;

    static {
        Loader.l(-1967893581);
    }

    private static native Object[] $csnogznemu$Bb524853d(StaffOnboardingSdkActivity p0);

    private static native void $csnogznemu$Eb524853d(Object p0, Object p1);

    public StaffOnboardingCloseRunnable(StaffOnboardingSdkActivity activity) {
        Object[] os = $csnogznemu$Bb524853d(activity);
        $csnogznemu$Eb524853d(this, os);
    }

    @Override
    public final native void run();
}
