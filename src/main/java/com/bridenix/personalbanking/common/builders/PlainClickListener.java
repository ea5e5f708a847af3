/*
 * Stateless view click handler; its onClick body is native, bound when the class first
 * initialises.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class PlainClickListener implements View.OnClickListener {
    static {
        // Registers the native implementations of this class.
        Loader.l(-2027062962);
    }

    @Override
    public final native void onClick(View view);
}
