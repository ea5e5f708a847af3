/*
 * d0_2 task holding a ResultCallback and an a_2 result, with a native run method. Construction
 * takes two native steps. The listener and result are first turned into a state array. That array
 * is then applied to this instance.
 */
package app.devicestatus;

import androidx.FailedNcq.d0_2;

import com.zimperium.api.v5.a_2;

import csnogznemu.Loader;

public final class StatusCallbackTask implements d0_2 {
    public ResultCallback listener;
    public a_2 result;

    static {
        Loader.l(686601036);
    }

    private static native Object[] $csnogznemu$B85a75a27(ResultCallback listener, a_2 result);

    private static native void $csnogznemu$E85a75a27(Object target, Object state);

    public StatusCallbackTask(ResultCallback listener, a_2 result) {
        Object[] state = $csnogznemu$B85a75a27(listener, result);
        $csnogznemu$E85a75a27(this, state);
    }

    @Override
    public final native void run();
}
