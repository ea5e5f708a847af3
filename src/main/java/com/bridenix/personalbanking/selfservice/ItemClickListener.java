/*
 * Click handler holding a label and a SelfServiceActivity. The constructor sends both to a native
 * packing method, then passes the resulting array to a second native method along with this
 * instance. onClick itself runs natively, and Loader.l runs at class initialisation.
 */
package com.bridenix.personalbanking.selfservice;

import android.view.View;

import csnogznemu.Loader;

public final class ItemClickListener implements View.OnClickListener {
    public SelfServiceActivity activity;
    public String label;

    static {
        Loader.l(-381579447);
    }

    private static native Object[] $csnogznemu$B7cdd0ba4(String label, SelfServiceActivity activity);

    private static native void $csnogznemu$E7cdd0ba4(Object listener, Object state);

    public ItemClickListener(String label, SelfServiceActivity activity) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$B7cdd0ba4(label, activity);
        $csnogznemu$E7cdd0ba4(this, os);
    }

    @Override
    public final native void onClick(View view);
}
