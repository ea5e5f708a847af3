/*
 * Runnable for an ISLBundleSdkActivity whose run body is native; the activity field is its only
 * declared state.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class ISLBundleRefreshRunnable implements Runnable {
    public ISLBundleSdkActivity activity;

    static {
        // Runs once when the class is first initialized, before the constructor or run.
        Loader.l(456876150);
    }

    @Override
    public final native void run();

    private static native Object[] $csnogznemu$Bac914f2f(ISLBundleSdkActivity $self);

    private static native void $csnogznemu$Eac914f2f(Object $self, Object $state);

    public ISLBundleRefreshRunnable(ISLBundleSdkActivity activity) {
        Object[] $state = $csnogznemu$Bac914f2f(activity);
        $csnogznemu$Eac914f2f(this, $state);
    }

}
