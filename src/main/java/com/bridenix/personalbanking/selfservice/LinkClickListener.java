/*
 * Click handler holding a target string and a SelfServiceActivity. Its constructor packs both
 * through one native method and stores the result through another, with this instance as the
 * receiver. onClick is native. Loader.l is called when the class initialises.
 */
package com.bridenix.personalbanking.selfservice;

import android.view.View;

import csnogznemu.Loader;

public final class LinkClickListener implements View.OnClickListener {
    public String target;
    public SelfServiceActivity activity;

    static {
        Loader.l(2086560906);
    }

    private static native Object[] $csnogznemu$B7cf93aa6(String target, SelfServiceActivity activity);

    private static native void $csnogznemu$E7cf93aa6(Object listener, Object state);

    public LinkClickListener(String target, SelfServiceActivity activity) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$B7cf93aa6(target, activity);
        $csnogznemu$E7cf93aa6(this, os);
    }

    @Override
    public final native void onClick(View view);
}
