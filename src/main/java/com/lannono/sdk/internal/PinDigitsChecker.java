/*
 * What the PIN screen runs on its digit checks: getDisplayName when it is shown, getId when it goes
 * (PinDelegate hands both to the display observer, AddDigitToPin to the PIN entry fragment).
 */
package com.lannono.sdk.internal;

public interface PinDigitsChecker {

    void getDisplayName();

    void getId();
}
