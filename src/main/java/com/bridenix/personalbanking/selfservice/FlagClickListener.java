/*
 * Click handler holding a boolean flag and a SelfServiceActivity. The flag is boxed into the
 * native packing call together with the activity, and the returned array is stored through a
 * second native call on this instance. onClick is native, and Loader.l runs at class
 * initialisation.
 */
package com.bridenix.personalbanking.selfservice;

import android.view.View;

import csnogznemu.Loader;

public final class FlagClickListener implements View.OnClickListener {
    public boolean enabled;
    public SelfServiceActivity activity;

    static {
        Loader.l(-2084611761);
    }

    private static native Object[] $csnogznemu$B881a73dd(boolean enabled, SelfServiceActivity activity);

    private static native void $csnogznemu$E881a73dd(Object listener, Object state);

    public FlagClickListener(boolean enabled, SelfServiceActivity activity) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$B881a73dd(enabled, activity);
        $csnogznemu$E881a73dd(this, os);
    }

    @Override
    public final native void onClick(View view);
}
