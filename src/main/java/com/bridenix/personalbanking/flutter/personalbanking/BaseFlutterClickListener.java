/*
 * Handles taps on an Android View for a BaseFlutterNtbEtbSdkActivity; the activity passes through
 * native calls at construction, and onClick(View) runs native code.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.view.View;

import csnogznemu.Loader;

public final class BaseFlutterClickListener implements View.OnClickListener {

    public BaseFlutterNtbEtbSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(1352208880);
    }

    private static native Object[] $csnogznemu$Bfa05166a(BaseFlutterNtbEtbSdkActivity activity);

    private static native void $csnogznemu$Efa05166a(Object target, Object values);

    public BaseFlutterClickListener(BaseFlutterNtbEtbSdkActivity baseFlutterNtbEtbSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bfa05166a(baseFlutterNtbEtbSdkActivity);
        $csnogznemu$Efa05166a(this, values);
    }

    /**
     * Android calls this on the main thread with the tapped View; all reaction to the tap is
     * native.
     */
    @Override
    public final native void onClick(View view);
}
