/*
 * Liveness SDK completion handler tied to one LivenessScanActivity. The constructor passes the
 * activity to native code and gives the returned array back with the instance, and onCompleted
 * handles the Result natively.
 */
package com.bridenix.personalbanking.efr.liveliness;

import com.fenvabex.mfl.face.Result;
import com.fenvabex.mfl.face.SDK;

import csnogznemu.Loader;

public final class LivenessCompletionHandler implements SDK.CompletionHandler
{

    static {
        Loader.l(-1499853498);
    }

    private static native Object[] $csnogznemu$B67373fa1(LivenessScanActivity p0);

    private static native void $csnogznemu$E67373fa1(Object p0, Object p1);

    public LivenessCompletionHandler(LivenessScanActivity activity) {
        Object[] os = $csnogznemu$B67373fa1(activity);
        $csnogznemu$E67373fa1(this, os);
    }

    @Override
    public final native void onCompleted(Result it);




    /**
     * Public, but set nowhere in Java, so its value comes from the native construction calls.
     */
    public LivenessScanActivity activity;

}
