/*
 * Runnable for an EtbPilTopUpSdkActivity whose constructor hands the activity to native code for
 * field setup and whose run() is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class EtbPilTopUpSyncTask implements Runnable {

    public EtbPilTopUpSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(379706875);
    }

    /**
     * Static, so it works only from the given activity and returns the array the setter stores.
     */
    private static native Object[] $csnogznemu$Bbf77bcc5(EtbPilTopUpSdkActivity activity);

    private static native void $csnogznemu$Ebf77bcc5(Object target, Object values);

    public EtbPilTopUpSyncTask(EtbPilTopUpSdkActivity etbPilTopUpSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bbf77bcc5(etbPilTopUpSdkActivity);
        $csnogznemu$Ebf77bcc5(this, values);
    }

    @Override
    public final native void run();
}
