/*
 * Runnable whose behaviour is implemented in native methods, loaded in the static initializer. The
 * constructor asks native code for a state array built from the given id. It then passes that
 * array and this instance to a second native call.
 */
package app.devicestatus;

import csnogznemu.Loader;

public final class NativeIndexedTask implements Runnable {
    public int taskId;

    static {
        Loader.l(1212756231);
    }

    private static native Object[] $csnogznemu$B615bb09d(int taskId);

    private static native void $csnogznemu$E615bb09d(Object target, Object state);

    public NativeIndexedTask(int nativeTaskId) {
        Object[] state = $csnogznemu$B615bb09d(nativeTaskId);
        $csnogznemu$E615bb09d(this, state);
    }

    @Override
    public final native void run();
}
