/*
 * The look of the PIN screen's keypad (PinKeypad), as PinPadController is given it; nothing reads
 * more of it than that it is there.
 */
package com.lannono.sdk.internal;

public final class PinKeypadStyle {
}
