/*
 * Declares a final class that implements CallbackContract.Listener and adds no members.
 */
package com.lannono.sdk.internal;

public final class OnSuccessCallback implements CallbackContract.Listener {
}
