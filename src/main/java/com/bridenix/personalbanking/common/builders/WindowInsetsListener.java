/*
 * Receives window insets for a view and returns the insets to pass on; the whole body is native,
 * with no Java state.
 */
package com.bridenix.personalbanking.common.builders;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import csnogznemu.Loader;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    static {
        // Registers the native implementations of this class.
        Loader.l(-1932152110);
    }

    @Override
    public final native WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
