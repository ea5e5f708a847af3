/*
 * Activity whose creation and fragment display run in native code. Its static block loads the
 * csnogznemu library and then registers the natives, before the framework can call onCreate.
 */
package com.bridenix.personalbanking.services.others;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class PreApprovedStatusEnquiryActivity extends AbstractActivity {

    // Loads the native library and registers this class's native methods.
    static {
        // Each activity here repeats this load. System.loadLibrary ignores later calls for a
        // library the same class loader has already loaded.
        System.loadLibrary("csnogznemu");
        Loader.l(-957988392);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void showPreApprovedStatusEnquiryFragment();
}
