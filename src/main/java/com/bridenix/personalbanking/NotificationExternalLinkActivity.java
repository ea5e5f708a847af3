/*
 * A screen whose onCreate and link-opening method both run in native code; its static initializer
 * loads the library first so that those methods can bind.
 */
package com.bridenix.personalbanking;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public final class NotificationExternalLinkActivity extends AbstractActivity {
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(250102805);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native void openWebLink(final String url);
}
