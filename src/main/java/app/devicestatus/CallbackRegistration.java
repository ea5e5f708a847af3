/*
 * Handle for a registered callback; it can remove the registration and return the callback, which
 * may be null.
 */
package app.devicestatus;

import androidx.annotation.Nullable;

public interface CallbackRegistration {
    void deregister();

    @Nullable
    DeviceStatusListener getCallback();
}
