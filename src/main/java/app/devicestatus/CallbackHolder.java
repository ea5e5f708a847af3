/*
 * Gives access to the registered DeviceStatusListener, which may be null.
 */
package app.devicestatus;

import androidx.annotation.Nullable;

public interface CallbackHolder {
    @Nullable
    DeviceStatusListener getCallback();
}
