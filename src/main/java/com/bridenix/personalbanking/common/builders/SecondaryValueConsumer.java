/*
 * Stateless raw Consumer; each accepted value goes to native code that the static block binds at
 * class load.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.core.util.Consumer;

import csnogznemu.Loader;

public final class SecondaryValueConsumer implements Consumer {
    static {
        // Registers the native implementations of this class.
        Loader.l(447570149);
    }

    @Override
    public final native void accept(Object value);
}
