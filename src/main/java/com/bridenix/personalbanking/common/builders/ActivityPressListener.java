/*
 * Press handler for one activity: its constructor sends the activity through a native call, a
 * second native call applies the returned array to this instance, and onClick is implemented
 * natively.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityPressListener implements View.OnClickListener {
    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(-1969038942);
    }

    @Override
    public final native void onClick(View view);

    public ActivityPressListener(AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B16bcc2c1(activity);
        // Runs after the first native call, consuming its array.
        $csnogznemu$E16bcc2c1(this, state);
    }

    private static native Object[] $csnogznemu$B16bcc2c1(AbstractActivity activity);

    private static native void $csnogznemu$E16bcc2c1(Object target, Object args);
}
