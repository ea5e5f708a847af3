/*
 * Accepts any value through the raw Consumer type and hands it to a native accept body, keeping no
 * Java state.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.core.util.Consumer;

import csnogznemu.Loader;

public final class GenericValueConsumer implements Consumer {
    static {
        // Registers the native implementations of this class.
        Loader.l(-818115748);
    }

    @Override
    public final native void accept(Object value);
}
