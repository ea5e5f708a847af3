/*
 * Wraps a caller's call-sign listener together with the application and a notification flag, so
 * the native success and failure handlers can reach all three.
 */
package com.bridenix.personalbanking;

import com.bridenix.personalbanking.dsk.CallsignListener;
import com.bridenix.personalbanking.models.ErrorInfo;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

class CallsignRetryListener implements CallsignListener {
    final FABApplication application;
    final CallsignListener listener;
    final boolean isFromCallsignNotification;

    private static native Object[] $csnogznemu$Ba1bcc564(FABApplication application,
            CallsignListener listener, boolean isFromCallsignNotification);

    private static native void $csnogznemu$Ea1bcc564(Object instance, Object state);

    /**
     * The parameter isFromCallSig is stored as isFromCallsignNotification. A null listener is
     * stored unchanged, because nothing here checks it.
     */
    CallsignRetryListener(FABApplication application, CallsignListener listener, boolean isFromCallSig) {
        this.application = application;
        this.listener = listener;
        this.isFromCallsignNotification = isFromCallSig;
        // The final fields are set in Java before the native steps run, so the finishing step
        // receives an instance whose fields already hold the same three arguments that were passed
        // to the state builder.
        Object[] state = $csnogznemu$Ba1bcc564(application, listener, isFromCallSig);
        $csnogznemu$Ea1bcc564(this, state);
    }

    static {
        Loader.l(-1139200499);
    }

    // native method
    @Override
    public native void onCsSuccess();

    // native method
    @Override
    public native void onCsFailure(@NotNull ErrorInfo errorinfo);
}
