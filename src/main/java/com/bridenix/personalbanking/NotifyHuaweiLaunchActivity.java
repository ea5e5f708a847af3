/*
 * A launch screen with only a native onCreate; its static initializer loads the library before
 * Android can create an instance.
 */
package com.bridenix.personalbanking;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public final class NotifyHuaweiLaunchActivity extends AbstractActivity {
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(2041192523);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
