/*
 * Switches that force FlagCollector's flags on, whatever their sources say.
 */
package com.lannono.sdk.internal;

public final class FeatureBundle {

    public final boolean firstForced;

    public final boolean secondForced;

    public FeatureBundle(boolean firstForced, boolean secondForced) {
        this.firstForced = firstForced;
        this.secondForced = secondForced;
    }
}
