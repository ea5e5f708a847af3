/*
 * Activity whose screen setup and close handling run in native code; the static block loads the
 * native library and calls Loader.l before any instance exists.
 */
package com.bridenix.personalbanking.account.isave.apply;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class ISaveActivity extends AbstractActivity {

    static {
        System.loadLibrary("csnogznemu");
        Loader.l(488524379);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public native void handleCloseClick();
}
