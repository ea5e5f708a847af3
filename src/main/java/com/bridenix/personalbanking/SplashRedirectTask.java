/*
 * A Runnable holding one SplashActivity whose run method is native, so it can be posted to any
 * handler or executor.
 */
package com.bridenix.personalbanking;

import csnogznemu.Loader;

public final class SplashRedirectTask implements Runnable {

    static {
        Loader.l(-575795119);
    }

    private static native Object[] $csnogznemu$B100d9cc6(SplashActivity splashActivity);

    private static native void $csnogznemu$E100d9cc6(Object instance, Object state);

    public SplashRedirectTask(final SplashActivity splashActivity) {
        Object[] state = $csnogznemu$B100d9cc6(splashActivity);
        $csnogznemu$E100d9cc6(this, state);
    }

    @Override
    public final native void run();

    /**
     * A public field that the Java constructor never sets; the activity goes only to the native
     * steps.
     */
    public SplashActivity activity;
}
