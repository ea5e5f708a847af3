/*
 * Runnable for a CCSdkActivity; the constructor sets its field through a native producer and
 * setter, and run() has a native body.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class CCTask implements Runnable {

    public CCSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(-1562394778);
    }

    /**
     * Gets the activity and returns the array that the setter below stores into the new object.
     */
    private static native Object[] $csnogznemu$Bce5d0f62(CCSdkActivity activity);

    private static native void $csnogznemu$Ece5d0f62(Object target, Object values);

    public CCTask(CCSdkActivity cCSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bce5d0f62(cCSdkActivity);
        $csnogznemu$Ece5d0f62(this, values);
    }

    @Override
    public final native void run();
}
