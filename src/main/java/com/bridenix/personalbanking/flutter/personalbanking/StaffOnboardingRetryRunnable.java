/*
 * A Runnable for a StaffOnboardingSdkActivity. The constructor sends the activity to a static
 * native call and applies the returned Object array to this instance with a second one. run is
 * native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class StaffOnboardingRetryRunnable implements Runnable {
    public StaffOnboardingSdkActivity activity;

    static {
        Loader.l(1284615010);
    }

    private static native Object[] $csnogznemu$Ba9248163(StaffOnboardingSdkActivity p0);

    private static native void $csnogznemu$Ea9248163(Object p0, Object p1);

    public StaffOnboardingRetryRunnable(StaffOnboardingSdkActivity activity) {
        Object[] os = $csnogznemu$Ba9248163(activity);
        $csnogznemu$Ea9248163(this, os);
    }

    @Override
    public final native void run();
}
