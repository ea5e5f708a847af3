/*
 * Runnable holding one ZLinkedFunctionRegistrationV2; its run method is native and loaded by the
 * static initializer.
 */
package app.devicestatus;

import com.zimperium.api.v5.ZLinkedFunctionRegistrationV2;

import csnogznemu.Loader;

public final class RegistrationTask implements Runnable {
    public ZLinkedFunctionRegistrationV2 registration;

    static {
        Loader.l(73005281);
    }

    private static native Object[] $csnogznemu$B54f9e5e7(ZLinkedFunctionRegistrationV2 registration);

    private static native void $csnogznemu$E54f9e5e7(Object target, Object state);

    /**
     * The registration is first packed into a native state array, and that array is then applied
     * to this object in a separate call.
     */
    public RegistrationTask(ZLinkedFunctionRegistrationV2 registration) {
        Object[] state = $csnogznemu$B54f9e5e7(registration);
        $csnogznemu$E54f9e5e7(this, state);
    }

    @Override
    public final native void run();
}
