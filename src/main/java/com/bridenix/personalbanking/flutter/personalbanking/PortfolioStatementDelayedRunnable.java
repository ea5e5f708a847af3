/*
 * A Runnable bound to a PortfolioStatementSdkActivity. Construction is two native calls: one
 * derives an Object array from the activity, and the other applies it to the new instance. Its run
 * method is native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class PortfolioStatementDelayedRunnable implements Runnable {
    public PortfolioStatementSdkActivity activity;

    static {
        Loader.l(-1065207002);
    }

    private static native Object[] $csnogznemu$B841fe783(PortfolioStatementSdkActivity p0);

    private static native void $csnogznemu$E841fe783(Object p0, Object p1);

    public PortfolioStatementDelayedRunnable(PortfolioStatementSdkActivity activity) {
        Object[] os = $csnogznemu$B841fe783(activity);
        $csnogznemu$E841fe783(this, os);
    }

    @Override
    public final native void run();
}
