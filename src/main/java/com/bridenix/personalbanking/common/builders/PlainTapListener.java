/*
 * View click handler without fields; onClick is entirely native, registered when the class
 * initialises.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import csnogznemu.Loader;

public final class PlainTapListener implements View.OnClickListener {
    static {
        // Registers the native implementations of this class.
        Loader.l(-1852612587);
    }

    @Override
    public final native void onClick(View view);
}
