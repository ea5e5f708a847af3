/*
 * B_2 handler whose a method, taking a topic, payload and l0_2 callback, is native.
 */
package app.devicestatus;

import androidx.FailedNcq.B_2;
import androidx.FailedNcq.l0_2;

import csnogznemu.Loader;

public final class NativeResponseHandlerA implements B_2 {
    static {
        Loader.l(-160476359);
    }

    @Override
    public final native void a(String topic, String payload, l0_2 callback);
}
