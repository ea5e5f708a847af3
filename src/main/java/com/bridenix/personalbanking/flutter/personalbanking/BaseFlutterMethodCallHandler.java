/*
 * Implements X9.j_2.c_2 for a BaseFlutterNtbEtbSdkActivity; fields are set through native calls,
 * and the native onMethodCall receives a call object and a result object.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class BaseFlutterMethodCallHandler implements X9.j_2.c_2 {

    /**
     * Its value comes from the native setter invoked by the constructor; no Java code in this
     * class writes it.
     */
    public BaseFlutterNtbEtbSdkActivity activity;

    static {
        // Binds the native implementations of this class.
        Loader.l(1552493660);
    }

    private static native Object[] $csnogznemu$Bfa21456c(BaseFlutterNtbEtbSdkActivity activity);

    private static native void $csnogznemu$Efa21456c(Object target, Object values);

    public BaseFlutterMethodCallHandler(BaseFlutterNtbEtbSdkActivity baseFlutterNtbEtbSdkActivity) {
        // Field values are produced and assigned by native code.
        Object[] values = $csnogznemu$Bfa21456c(baseFlutterNtbEtbSdkActivity);
        $csnogznemu$Efa21456c(this, values);
    }

    @Override
    public final native void onMethodCall(X9.i_2 call, X9.j_2.d_2 result);
}
