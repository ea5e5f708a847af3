/*
 * Callback that is handed each delivered DeviceStatus snapshot.
 */
package app.devicestatus;

public interface DeviceStatusListener {
    void onDeviceStatus(DeviceStatus deviceStatus);
}
