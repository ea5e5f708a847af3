/*
 * Declares an enabled flag and a callback that receives a PinEntryContext and a GuiActionHandler.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface PinEntryController {
    boolean isEnabled();
    void onResult(@NonNull PinEntryContext context, @NonNull GuiActionHandler guiActionHandler);
}
