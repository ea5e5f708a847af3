/*
 * DeviceStatusListener under its obfuscated name: told of each delivered snapshot.
 */
package app.devicestatus;

import androidx.annotation.NonNull;

public interface j_2 {
    void onDeviceStatus(@NonNull i_2 deviceStatus);
}
