/*
 * Observer bound to an NTBCCActivity. The constructor hands the activity and this instance to two
 * native static helpers, and onChanged, called with each emitted value, runs natively.
 */
package com.bridenix.personalbanking.productselector;

import androidx.lifecycle.Observer;

import csnogznemu.Loader;

public final class NTBCCActivityChangeObserver implements Observer {

    public NTBCCActivity activity;

    static {
        Loader.l(855178593);
    }

    private native static Object[] $csnogznemu$Bfb2bd914(NTBCCActivity activity);
    private native static void $csnogznemu$Efb2bd914(Object who, Object args);

    public NTBCCActivityChangeObserver(NTBCCActivity activity) { Object[] args = $csnogznemu$Bfb2bd914(activity);$csnogznemu$Efb2bd914(this,args); }

    @Override
    public final native void onChanged(Object value);
}
