/*
 * A Runnable that holds a PortfolioStatementSdkActivity. Its constructor builds state from the
 * activity through a static native call and applies it with a second one. run is native, so
 * posting this object executes native code.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class PortfolioStatementRunnable implements Runnable {
    public PortfolioStatementSdkActivity activity;

    static {
        Loader.l(-1564801334);
    }

    private static native Object[] $csnogznemu$B826b0ee4(PortfolioStatementSdkActivity p0);

    private static native void $csnogznemu$E826b0ee4(Object p0, Object p1);

    public PortfolioStatementRunnable(PortfolioStatementSdkActivity activity) {
        Object[] os = $csnogznemu$B826b0ee4(activity);
        $csnogznemu$E826b0ee4(this, os);
    }

    @Override
    public final native void run();
}
