/*
 * Handles Toolbar menu item clicks for one activity; the activity is passed at construction
 * through two native calls, the first producing an array and the second applying it to this
 * instance.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import csnogznemu.Loader;

public final class ActivityMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(1404838885);
    }

    /**
     * The boolean tells the Toolbar whether the click was handled; native code decides its value.
     */
    @Override
    public final native boolean onMenuItemClick(MenuItem menu);

    public ActivityMenuItemClickListener(AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B16764d3c(activity);
        $csnogznemu$E16764d3c(this, state);
    }

    private static native Object[] $csnogznemu$B16764d3c(AbstractActivity activity);

    private static native void $csnogznemu$E16764d3c(Object target, Object args);
}
