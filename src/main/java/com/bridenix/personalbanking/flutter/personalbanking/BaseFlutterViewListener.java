/*
 * View click listener for a BaseFlutterNtbEtbSdkActivity; its field is derived from the
 * constructor argument in native code, and each tap is handled by the native onClick.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.view.View;

import csnogznemu.Loader;

public final class BaseFlutterViewListener implements View.OnClickListener {

    public BaseFlutterNtbEtbSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(1492901561);
    }

    /**
     * Static, so it runs before this object has any state; it returns the values the setter then
     * applies.
     */
    private static native Object[] $csnogznemu$Bfa132deb(BaseFlutterNtbEtbSdkActivity activity);

    private static native void $csnogznemu$Efa132deb(Object target, Object values);

    public BaseFlutterViewListener(BaseFlutterNtbEtbSdkActivity baseFlutterNtbEtbSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bfa132deb(baseFlutterNtbEtbSdkActivity);
        $csnogznemu$Efa132deb(this, values);
    }

    @Override
    public final native void onClick(View view);
}
