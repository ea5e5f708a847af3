/*
 * Second B_2 handler; its topic, payload and l0_2 callback method is native.
 */
package app.devicestatus;

import androidx.FailedNcq.B_2;
import androidx.FailedNcq.l0_2;

import csnogznemu.Loader;

public final class NativeResponseHandlerB implements B_2 {
    static {
        Loader.l(-1891343946);
    }

    @Override
    public final native void a(String topic, String payload, l0_2 callback);
}
