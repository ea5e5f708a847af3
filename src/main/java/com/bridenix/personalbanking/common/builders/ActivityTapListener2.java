/*
 * Click handler for one activity; the constructor routes the activity through two native calls in
 * turn, and onClick runs natively.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityTapListener2 implements View.OnClickListener {
    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(-1505055705);
    }

    @Override
    public final native void onClick(View view);

    /**
     * If Loader.l throws during class initialisation, this constructor and every later use of the
     * class fail.
     */
    public ActivityTapListener2(AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B16a093bf(activity);
        $csnogznemu$E16a093bf(this, state);
    }

    private static native Object[] $csnogznemu$B16a093bf(AbstractActivity activity);

    private static native void $csnogznemu$E16a093bf(Object target, Object args);
}
