/*
 * Call-sign listener bound to one application; it keeps the FABApplication it was built with and
 * handles both success and failure in native methods.
 */
package com.bridenix.personalbanking;

import com.bridenix.personalbanking.dsk.CallsignListener;
import com.bridenix.personalbanking.models.ErrorInfo;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

class AppCallsignListener implements CallsignListener {
    final FABApplication application;

    AppCallsignListener(FABApplication application) {
        this.application = application;
    }

    static {
        // Unlike FABApplication, this class does not load the native library itself; it only calls
        // Loader.l.
        Loader.l(-462001649);
    }

    // native method
    @Override
    public native void onCsSuccess();

    // native method
    @Override
    public native void onCsFailure(@NotNull ErrorInfo errorInfo);
}
