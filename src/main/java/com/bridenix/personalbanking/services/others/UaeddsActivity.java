/*
 * Activity whose onCreate and menu-fragment display are native. The static initializer loads the
 * library first and registers the natives second, so both are in place when the class is first
 * used.
 */
package com.bridenix.personalbanking.services.others;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class UaeddsActivity extends AbstractActivity {

    // Loads the native library and registers this class's native methods.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(1925727964);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void showUAEDDSMenuFragment();
}
