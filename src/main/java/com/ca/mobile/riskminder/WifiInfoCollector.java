/*
 * Builds the "wifi" section of the signature from the current wifi connection: SSID, BSSID, MAC
 * address, IP address and signal strength. The IP address, as dotted text, is also kept in the
 * static unavailableValue, which RiskMinderApiImpl reads after collectWifiDetails; it stays
 * NullValueHolder.NULL_VALUE when the connection has no address. buildJsonWithValue fills every key
 * with one given value. A failure reading the connection leaves the values NULL_VALUE, while a
 * JSONException is logged and rethrown as RiskMinderException code 1007.
 */
package com.ca.mobile.riskminder;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONException;
import org.json.JSONObject;

class WifiInfoCollector {
    /**
     * Wifi IP address from the last collectWifiDetails call, or NULL_VALUE when none was assigned.
     */
    static Object unavailableValue = NullValueHolder.NULL_VALUE;

    public enum WifiField {
        SSID("ssid"),
        BSSID("bssid"),
        MAC_ADDRESS("macAddress"),
        IP_ADDRESS("ipAddress"),
        SIGNAL_STRENGTH("signalStrength");

        String displayString;

        private WifiField(String displayString) {
            this.displayString = displayString;
        }
    }

    public static JSONObject buildJsonWithValue(Object value) throws RiskMinderException {
        JSONObject result = new JSONObject();

        try {
            for (WifiField field : WifiField.values()) {
                result.put(field.displayString, value);
            }
        } catch (JSONException e) {
            Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.", e);
            throw new RiskMinderException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
        }

        return result;
    }

    // Null or empty text becomes NULL_VALUE, as in the other collectors.
    private static Object valueOrNull(String value) {
        return value == null || value.isEmpty() ? NullValueHolder.NULL_VALUE : value;
    }

    protected JSONObject collectWifiDetails(Context context) throws RiskMinderException {
        JSONObject result = buildJsonWithValue(NullValueHolder.NULL_VALUE);
        unavailableValue = NullValueHolder.NULL_VALUE;
        WifiInfo info = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            Logger.logException("Exception while extracting Wifi Details", e);
        }

        try {
            if (info != null) {
                String ssid = info.getSSID();
                // getSSID quotes a name that reads as text, e.g. "\"Home\"" for Home.
                if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                result.put(WifiField.SSID.displayString, valueOrNull(ssid));
                result.put(WifiField.BSSID.displayString, valueOrNull(info.getBSSID()));
                result.put(WifiField.MAC_ADDRESS.displayString, valueOrNull(info.getMacAddress()));
                // getIpAddress holds the IPv4 address lowest byte first; 0 means none assigned.
                int ip = info.getIpAddress();
                if (ip != 0) {
                    unavailableValue = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
                }
                result.put(WifiField.IP_ADDRESS.displayString, unavailableValue);
                result.put(WifiField.SIGNAL_STRENGTH.displayString, info.getRssi());
            }
        } catch (JSONException e) {
            Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.", e);
            throw new RiskMinderException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
        }

        return result;
    }
}
