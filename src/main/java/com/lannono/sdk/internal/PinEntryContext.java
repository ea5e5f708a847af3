/*
 * What a PIN entry's result is told in (PinEntryController.onResult); nothing calls a member of it.
 */
package com.lannono.sdk.internal;

public interface PinEntryContext {
}
