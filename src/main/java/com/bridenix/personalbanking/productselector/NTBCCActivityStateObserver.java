/*
 * Observer bound to an NTBCCActivity. The constructor hands the activity and this instance to two
 * native static helpers, and onChanged, called with each emitted value, runs natively.
 */
package com.bridenix.personalbanking.productselector;

import androidx.lifecycle.Observer;

import csnogznemu.Loader;

public final class NTBCCActivityStateObserver implements Observer {

    public NTBCCActivity activity;

    static {
        Loader.l(-1626329472);
    }

    private native static Object[] $csnogznemu$Bfb39f095(NTBCCActivity activity);
    private native static void $csnogznemu$Efb39f095(Object who, Object args);

    public NTBCCActivityStateObserver(NTBCCActivity activity) { Object[] args = $csnogznemu$Bfb39f095(activity);$csnogznemu$Efb39f095(this,args); }

    @Override
    public final native void onChanged(Object value);
}
