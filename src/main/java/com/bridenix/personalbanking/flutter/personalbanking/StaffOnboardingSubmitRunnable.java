/*
 * A Runnable holding a StaffOnboardingSdkActivity. Its constructor derives an Object array from
 * the activity natively and applies it to the new instance with another native call. run is
 * native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class StaffOnboardingSubmitRunnable implements Runnable {
    public StaffOnboardingSdkActivity activity;

    static {
        Loader.l(442374144);
    }

    private static native Object[] $csnogznemu$Ba76fa8c4(StaffOnboardingSdkActivity p0);

    private static native void $csnogznemu$Ea76fa8c4(Object p0, Object p1);

    public StaffOnboardingSubmitRunnable(StaffOnboardingSdkActivity activity) {
        Object[] os = $csnogznemu$Ba76fa8c4(activity);
        $csnogznemu$Ea76fa8c4(this, os);
    }

    @Override
    public final native void run();
}
