/*
 * Activity with a native onCreate, a native finish override and a private native method that shows
 * its results fragment. The static block's load and registration finish before any of these can
 * run.
 */
package com.bridenix.personalbanking.services.others;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class PreApprovedStatusEnquiryResultsActivity extends AbstractActivity {

    // Loads the native library and registers this class's native methods.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(913071141);
    }

    @Override
    public native void finish();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void showPreApprovedStatusEnquiryResultsFragment();
}
