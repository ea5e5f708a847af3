/*
 * Liveness SDK feedback handler tied to one LivenessScanActivity. It is built through the same
 * native two-call construction, and each Feedback object reaches native onFeedback.
 */
package com.bridenix.personalbanking.efr.liveliness;

import com.fenvabex.mfl.face.SDK;
import com.fenvabex.mfl.face.model.Feedback;

import csnogznemu.Loader;

public final class LivenessFeedbackHandler implements SDK.FeedbackHandler
{

    static {
        Loader.l(-1498815604);
    }

    private static native Object[] $csnogznemu$B67455722(LivenessScanActivity p0);

    private static native void $csnogznemu$E67455722(Object p0, Object p1);

    public LivenessFeedbackHandler(LivenessScanActivity activity) {
        Object[] os = $csnogznemu$B67455722(activity);
        $csnogznemu$E67455722(this, os);
    }

    @Override
    public final native void onFeedback(Feedback it);




    /**
     * Public, but set nowhere in Java, so its value comes from the native construction calls.
     */
    public LivenessScanActivity activity;

}
