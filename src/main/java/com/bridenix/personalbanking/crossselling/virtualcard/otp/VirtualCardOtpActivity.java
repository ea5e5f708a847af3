/*
 * Activity for the virtual card OTP step, with creation and teardown both implemented natively.
 * The library is loaded in the static block before either lifecycle method is called.
 */
package com.bridenix.personalbanking.crossselling.virtualcard.otp;

import android.os.Bundle;

import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;

import csnogznemu.Loader;

public final class VirtualCardOtpActivity extends AbstractDaggerActivity
{
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(261239313);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();
        
}
