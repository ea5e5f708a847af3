/*
 * Consumer tied to one activity: the constructor sends the activity through a pair of native
 * calls, and every accepted value, of any type given the raw Consumer, goes to the native accept.
 */
package com.bridenix.personalbanking.common.builders;

import androidx.core.util.Consumer;

import csnogznemu.Loader;

public final class ActivityValueConsumer implements Consumer {
    /**
     * Public and mutable, so it can be reassigned after construction.
     */
    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(-1604999858);
    }

    @Override
    public final native void accept(Object value);

    public ActivityValueConsumer(AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B166835bb(activity);
        $csnogznemu$E166835bb(this, state);
    }

    private static native Object[] $csnogznemu$B166835bb(AbstractActivity activity);

    private static native void $csnogznemu$E166835bb(Object target, Object args);
}
