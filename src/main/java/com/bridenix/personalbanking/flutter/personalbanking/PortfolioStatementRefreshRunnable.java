/*
 * A Runnable holding a PortfolioStatementSdkActivity. The constructor obtains an Object array from
 * the activity natively and applies it to this instance with a second native call. run is also
 * native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class PortfolioStatementRefreshRunnable implements Runnable {
    public PortfolioStatementSdkActivity activity;

    static {
        Loader.l(-1001681763);
    }

    private static native Object[] $csnogznemu$B85d4c022(PortfolioStatementSdkActivity p0);

    private static native void $csnogznemu$E85d4c022(Object p0, Object p1);

    public PortfolioStatementRefreshRunnable(PortfolioStatementSdkActivity activity) {
        Object[] os = $csnogznemu$B85d4c022(activity);
        $csnogznemu$E85d4c022(this, os);
    }

    @Override
    public final native void run();
}
