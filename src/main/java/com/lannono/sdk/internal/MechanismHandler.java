/*
 * The mechanism slot of the shared SdkConfigHolder (its field mechanism). No caller names a member
 * of it, so it declares none.
 */
package com.lannono.sdk.internal;

public interface MechanismHandler {
}
