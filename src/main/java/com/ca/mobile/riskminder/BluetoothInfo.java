/*
 * Builds a JSON snapshot of whether the device supports Bluetooth and what its adapter MAC address
 * is. Each field can be switched off through its BluetoothField flag, and a switched-off field
 * reports __SDK_DISABLED__ instead of a value. buildJsonWithValue fills every field with one given
 * value. Both methods log any JSONException and rethrow it as a RiskMinderException with code
 * 1007.
 */
package com.ca.mobile.riskminder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class BluetoothInfo {
    static String connectedKey;
    static String macAddressKey;
    static String supportedKey;

    /**
     * The displayString values equal macAddressKey and supportedKey, so both methods produce the
     * same keys. isEnabled starts true and is not final, so it is read again on every call.
     */
    public enum BluetoothField {
        MAC_ADDRESS("macAddress"),
        SUPPORTED("supported");

        String displayString;
        boolean isEnabled;

        private BluetoothField(String displayString) {
            this.displayString = displayString;
            this.isEnabled = true;
        }
    }

    static {
        macAddressKey = "macAddress";
        supportedKey = "supported";
        connectedKey = "connected";
    }

    /**
     * Writes value under macAddress and supported only and ignores isEnabled. For example, passing
     * JSONObject.NULL gives {"macAddress":null,"supported":null}.
     */
    public static JSONObject buildJsonWithValue(Object value) throws RiskMinderException {
        JSONObject result = new JSONObject();

        try {
            BluetoothInfo.BluetoothField[] fields = BluetoothInfo.BluetoothField.values();
            int count = fields.length;

            for(int i = 0; i < count; ++i) {
                BluetoothInfo.BluetoothField field = fields[i];
                result.put(field.displayString, value);
            }
        } catch (JSONException e) {
            Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.", e);
            throw new RiskMinderException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
        }

        return result;
    }

    protected JSONObject getBluetoothInfo(Context context) throws RiskMinderException {
        JSONObject result = new JSONObject();

        try {
            // Starts as JSONObject.NULL so that a missing adapter still writes the key with a JSON
            // null; org.json's put removes the key when given a Java null.
            Object macAddress = JSONObject.NULL;
            // Only when both fields are off does the result also carry the connected key, with all
            // three keys set to __SDK_DISABLED__.
            if (!BluetoothInfo.BluetoothField.SUPPORTED.isEnabled && !BluetoothInfo.BluetoothField.MAC_ADDRESS.isEnabled) {
                result.put(connectedKey, "__SDK_DISABLED__");
                result.put(macAddressKey, "__SDK_DISABLED__");
                result.put(supportedKey, "__SDK_DISABLED__");
            } else {
                BluetoothManager manager = (BluetoothManager)context.getSystemService("bluetooth");
                BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
                if (BluetoothInfo.BluetoothField.SUPPORTED.isEnabled) {
                    // A null adapter means the device reports no Bluetooth, so supported becomes
                    // false.
                    if (adapter != null) {
                        result.put(supportedKey, true);
                    } else {
                        result.put(supportedKey, false);
                    }
                } else {
                    result.put(supportedKey, "__SDK_DISABLED__");
                }

                if (BluetoothInfo.BluetoothField.MAC_ADDRESS.isEnabled) {
                    if (adapter != null) {
                        macAddress = adapter.getAddress();
                        // An empty address string is treated the same as a null address.
                        if (macAddress == null || macAddress.toString().isEmpty()) {
                            macAddress = NullValueHolder.NULL_VALUE;
                        }
                    }

                    result.put(macAddressKey, macAddress);
                } else {
                    result.put(macAddressKey, "__SDK_DISABLED__");
                }
            }
        } catch (JSONException e) {
            Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.", e);
            throw new RiskMinderException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
        }

        return result;
    }
}
