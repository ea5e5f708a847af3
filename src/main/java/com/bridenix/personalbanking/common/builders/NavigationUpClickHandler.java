/*
 * Click listener that pairs an INavigationUpClickListener with an AbstractActivity. onClick is
 * native, so what a tap does is decided there rather than in Java.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import com.bridenix.personalbanking.common.views.INavigationUpClickListener;

import csnogznemu.Loader;

public final class NavigationUpClickHandler implements View.OnClickListener {

    public INavigationUpClickListener listener;
    public AbstractActivity activity;

    static {
        Loader.l(-2089657190);
    }

    private static native Object[] $csnogznemu$B313942ba(INavigationUpClickListener listener, AbstractActivity activity);

    private static native void $csnogznemu$E313942ba(Object target, Object values);

    /**
     * The ctx argument fills the activity parameter of $csnogznemu$B313942ba, where the order is
     * listener first and activity second.
     */
    public NavigationUpClickHandler(INavigationUpClickListener listener, AbstractActivity ctx) {
        // Field values are prepared and assigned by native code
        Object[] values = $csnogznemu$B313942ba(listener, ctx);
        $csnogznemu$E313942ba(this, values);
    }

    @Override
    public final native void onClick(View v);
}
