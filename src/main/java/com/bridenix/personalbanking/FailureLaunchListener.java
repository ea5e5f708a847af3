/*
 * A failure callback for a Play services task that keeps an AaniLaunchActivity and an Intent for
 * native code to use when the task fails.
 */
package com.bridenix.personalbanking;

import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;

import csnogznemu.Loader;

public final class FailureLaunchListener implements OnFailureListener {

    /**
     * Both fields are public and mutable, and the Java constructor never assigns them; it hands
     * the activity and intent only to the native steps.
     */
    public AaniLaunchActivity activity;
    public Intent intent;

    static {
        Loader.l(936406158);
    }

    private static native Object[] $csnogznemu$B1d9d8967(AaniLaunchActivity activity, Intent intent);

    private static native void $csnogznemu$E1d9d8967(Object instance, Object state);

    public FailureLaunchListener(final AaniLaunchActivity activity, final Intent intent) {
        Object[] state = $csnogznemu$B1d9d8967(activity, intent);
        $csnogznemu$E1d9d8967(this, state);
    }

    @Override
    public final native void onFailure(Exception exception);
}
