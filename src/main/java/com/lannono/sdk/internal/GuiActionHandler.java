/*
 * The screen actions a PIN entry's result may take (PinEntryController.onResult); nothing calls a
 * member of it.
 */
package com.lannono.sdk.internal;

public interface GuiActionHandler {
}
