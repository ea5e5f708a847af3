/*
 * Consumer with no state of its own; accept is native and bound as the class initialises.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.core.util.Consumer;

import csnogznemu.Loader;

public final class ReservedValueConsumer implements Consumer {
    static {
        // Registers the native implementations of this class.
        Loader.l(-199568273);
    }

    @Override
    public final native void accept(Object value);
}
