/*
 * Final activity whose onCreate and journey navigation are native. Its static block loads the
 * csnogznemu library and then registers the natives, and both happen before the framework calls
 * onCreate.
 */
package com.bridenix.personalbanking.supplementarycard;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public final class SupplementaryCCActivity extends AbstractActivity  {

    // Loads the native library and registers this class's native methods.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-887354564);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native void navigateToSupplementaryCCJourney();
}
