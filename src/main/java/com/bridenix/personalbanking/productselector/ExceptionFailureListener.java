/*
 * OnFailureListener for a Task whose onFailure, called with the failure's exception, is native
 * code; it keeps no fields of its own.
 */
package com.bridenix.personalbanking.productselector;

import com.google.android.gms.tasks.OnFailureListener;

import csnogznemu.Loader;

public final class ExceptionFailureListener implements OnFailureListener {

    static {
        Loader.l(1004904255);
    }

    @Override
    public final native void onFailure(Exception exception);

}
