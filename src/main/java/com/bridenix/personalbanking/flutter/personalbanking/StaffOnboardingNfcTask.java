/*
 * Work to run later for a StaffOnboardingSdkActivity together with an NFCUtils.NfcState; both
 * constructor arguments go to native code, which fills the public fields, and run() is native too.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class StaffOnboardingNfcTask implements Runnable {

    public StaffOnboardingSdkActivity activity;
    public NFCUtils.NfcState nfcState;

    static {
        // Binds the native implementations of this class.
        Loader.l(736269481);
    }

    private static native Object[] $csnogznemu$Bd7e40e70(StaffOnboardingSdkActivity activity, NFCUtils.NfcState nfcState);

    private static native void $csnogznemu$Ed7e40e70(Object target, Object values);

    public StaffOnboardingNfcTask(StaffOnboardingSdkActivity staffOnboardingSdkActivity, NFCUtils.NfcState nfcState) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bd7e40e70(staffOnboardingSdkActivity, nfcState);
        // Must come after the call above, whose returned array is its only data input besides this
        // object.
        $csnogznemu$Ed7e40e70(this, values);
    }

    @Override
    public final native void run();
}
