/*
 * What a MechanismMode holds for a mechanism: a UI that is told when it is released.
 */
package com.lannono.sdk.internal;

public interface MechanismContents {
    void onReleased();
}
