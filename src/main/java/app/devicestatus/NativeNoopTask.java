/*
 * Stateless Runnable whose run body lives entirely in native code.
 */
package app.devicestatus;

import csnogznemu.Loader;

public final class NativeNoopTask implements Runnable {
    static {
        Loader.l(234336340);
    }

    @Override
    public final native void run();
}
