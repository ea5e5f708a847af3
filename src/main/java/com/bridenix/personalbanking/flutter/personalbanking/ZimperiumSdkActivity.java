/*
 * An Activity built on ZimperiumFlutterBaseSdkActivity. Its SDK id, additional parameters,
 * transparency mode, onCreate, back press, method-call handler and bundle reading are all native.
 * The static block loads csnogznemu and calls Loader.l first. Each instance is set up by native
 * calls on either side of the superclass constructor.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.os.Bundle;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class ZimperiumSdkActivity extends ZimperiumFlutterBaseSdkActivity{
    /**
     * A boxed Boolean, so null is distinct from false; like the other fields, it has no Java
     * initializer.
     */
    private Boolean startZimperiumSdk;
    private String errorName;
    @NotNull
    private String ZIMPERIUM_MANAGEMENT_CONFIGDATA;
    @NotNull
    private String ZIMPERIUM_EXIT_SDK;
    @NotNull
    private String ZIMPERIUM_ERROR_NAME;

    static {
        System.loadLibrary("csnogznemu");
        Loader.l(617734590);
    }

    private static native Object[] $csnogznemu$Be93b6f90();

    private static native void $csnogznemu$Ee93b6f90(Object p0, Object p1);

    public ZimperiumSdkActivity() {
        this($csnogznemu$Be93b6f90());
    }

    // The native state is fetched before the superclass constructor runs and applied after it.
    private ZimperiumSdkActivity(Object[] os) {
        super();
        $csnogznemu$Ee93b6f90(this, os);
    }

    /**
     * k is a public static native method with no arguments, so it can be called without an
     * instance once class initialization has run.
     */
    public native static void k();

    @Override
    @NotNull
    public native String getSdkId();

    @Override
    @NotNull
    public native AdditionalParameters getAdditionalParameters();

    @Override
    @NotNull
    public native io.flutter.embedding.android.TransparencyMode getTransparencyMode();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private static final native void setMethodCallHandler$lambda$0();

    @Override
    public native void onBackPressed();

    @Override
    public native void setMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall channel, @NotNull io.flutter.plugin.common.MethodChannel.Result methodCallHandler);

    private final native void getBundleData();
}
