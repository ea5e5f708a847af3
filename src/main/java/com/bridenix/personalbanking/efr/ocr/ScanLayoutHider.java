/*
 * Runnable that keeps a FrameLayout in a public field. The constructor passes the layout to one
 * native call, then hands the returned array along with this to a second, and run() is native.
 */
package com.bridenix.personalbanking.efr.ocr;

import android.widget.FrameLayout;

import csnogznemu.Loader;

public final class ScanLayoutHider
        implements Runnable {
    public FrameLayout layout;


    static {
        Loader.l(-1515955848);

    }
    private static native Object[] $csnogznemu$B19d0e7ec(FrameLayout layout);

    private static native void $csnogznemu$E19d0e7ec(Object o,Object o2);
    public ScanLayoutHider(FrameLayout layout){
        super();
        Object[] readState = $csnogznemu$B19d0e7ec(layout);
        $csnogznemu$E19d0e7ec(this,readState);

    }
    @Override
    public final native void run();
}
