/*
 * Click handler bound to an ETBCCActivity. The constructor passes the activity to one native
 * method, and a second native method stores the returned array on this instance. onClick runs
 * natively. The static block calls Loader.l once at class initialisation, before any instance
 * exists.
 */
package com.bridenix.personalbanking.selfservice;

import android.view.View;

import csnogznemu.Loader;

public final class EtbccClickListener implements View.OnClickListener {
    public ETBCCActivity activity;

    static {
        Loader.l(1202684623);
    }

    private static native Object[] $csnogznemu$Be65609db(ETBCCActivity activity);

    private static native void $csnogznemu$Ee65609db(Object listener, Object state);

    public EtbccClickListener(ETBCCActivity activity) {
        // Captured values are packed and stored on this instance by native code.
        Object[] os = $csnogznemu$Be65609db(activity);
        // This call depends on the array returned just above, so the two calls keep this order.
        $csnogznemu$Ee65609db(this, os);
    }

    @Override
    public final native void onClick(View view);
}
