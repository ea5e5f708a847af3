/*
 * The PIN screen's keypad (PinPadController): its container, whether its digits are shuffled, its
 * style and the description screen readers give the container.
 */
package com.lannono.sdk.internal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class PinKeypad {
    @NonNull
    public final ViewGroup container;
    public final boolean randomized;
    @NonNull
    public final PinKeypadStyle style;

    public PinKeypad(@NonNull ViewGroup container, boolean randomized, @NonNull PinKeypadStyle style,
            @NonNull String description) {
        this.container = container;
        this.randomized = randomized;
        this.style = style;
        container.setContentDescription(description);
    }
}
