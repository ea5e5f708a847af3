/*
 * Execution-feedback handler for the liveness SDK, tied to one LivenessScanActivity. Construction
 * hands the activity to native code and then returns the result array with the instance, and each
 * feedback string is handled natively.
 */
package com.bridenix.personalbanking.efr.liveliness;

import com.fenvabex.mfl.face.command.ExecutionFeedback;

import csnogznemu.Loader;

public final class LivenessExecutionFeedbackHandler implements ExecutionFeedback.ExecutionFeedbackHandler
{

    static {
        Loader.l(73609878);
    }

    private static native Object[] $csnogznemu$B67536ea3(LivenessScanActivity p0);

    private static native void $csnogznemu$E67536ea3(Object p0, Object p1);

    public LivenessExecutionFeedbackHandler(LivenessScanActivity activity) {
        Object[] os = $csnogznemu$B67536ea3(activity);
        $csnogznemu$E67536ea3(this, os);
    }

    @Override
   public final native void onExecutionFeedback(String it);



    /**
     * Public, but set nowhere in Java, so its value comes from the native construction calls.
     */
    public LivenessScanActivity activity;

}
