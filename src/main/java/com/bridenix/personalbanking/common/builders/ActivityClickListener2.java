/*
 * Click handler tied to one activity; the constructor passes the activity through two native
 * calls, and onClick, also native, runs once the static block has registered it.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class ActivityClickListener2 implements View.OnClickListener {
    /**
     * Public and not final, so other code may replace it after construction.
     */
    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(-1970241641);
    }

    @Override
    public final native void onClick(View value);

    public ActivityClickListener2(AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B162fd7b7(activity);
        $csnogznemu$E162fd7b7(this, state);
    }

    private static native Object[] $csnogznemu$B162fd7b7(AbstractActivity activity);

    private static native void $csnogznemu$E162fd7b7(Object target, Object args);
}
