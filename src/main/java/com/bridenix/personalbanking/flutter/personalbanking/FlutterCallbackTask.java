/*
 * Runnable with no fields or explicit constructor whose run() body is entirely native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import csnogznemu.Loader;

public final class FlutterCallbackTask implements Runnable {
    static {
        // Binds the native implementations of this class.
        Loader.l(-884176181);
    }

    @Override
    public final native void run();
}
