package com.bridenix.personalbanking.selfservice;

import android.view.View;

import csnogznemu.Loader;

/**
 * Click handler bound to a single SelfServiceActivity. The constructor passes the activity to a
 * native method, then hands the returned array and this instance to a second native method.
 * onClick runs natively, and Loader.l runs at class initialisation.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public SelfServiceActivity activity;

    static {
        Loader.l(-2073170086);
    }

    private static native Object[] $csnogznemu$B87d3efd0(SelfServiceActivity activity);

    private static native void $csnogznemu$E87d3efd0(Object listener, Object state);

    public ActivityClickListener(SelfServiceActivity activity) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$B87d3efd0(activity);
        $csnogznemu$E87d3efd0(this, os);
    }

    @Override
    public final native void onClick(View view);
}
