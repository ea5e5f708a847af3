/*
 * Activity with only a native onCreate. savedInstanceState is marked nullable because Android
 * passes null on a fresh start and a saved Bundle only when recreating the activity.
 */
package com.bridenix.personalbanking.services.others;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class UaeddsGenerateRefNumberActivity extends AbstractActivity {

    // Loads the native library and registers this class's native methods.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(1214160462);
    }

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);
}
