/*
 * Raw Consumer without fields; every accepted value, whatever its type, is handled by native code.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.core.util.Consumer;

import csnogznemu.Loader;

public final class PlainValueConsumer implements Consumer {
    static {
        // Registers the native implementations of this class.
        Loader.l(494879064);
    }

    @Override
    public final native void accept(Object value);
}
