/*
 * Stateless Runnable whose whole job lives in its native run(), after the static block has called
 * Loader.l.
 */
package com.bridenix.personalbanking.efr.ocr;

import csnogznemu.Loader;

public final class ScanStartRunnable
        implements Runnable {


    static {
        Loader.l(1825607623);

    }
    @Override
    public final native void run();
}
