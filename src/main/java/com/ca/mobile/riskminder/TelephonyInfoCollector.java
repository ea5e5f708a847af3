/*
 * Builds the "telephony" section of the signature: network and SIM operator names, codes and
 * countries, the phone type and whether the network is roaming, read from TelephonyManager without
 * needing READ_PHONE_STATE. It also looks up the device's IPv4 address on an interface other than
 * wifi (mobile data) and keeps it in ipAddress, which RiskMinderApiImpl reads back when wifi gave
 * no address. Unreadable values stay NullValueHolder.NULL_VALUE, and only a JSONException escapes,
 * wrapped as a RiskMinderException with code 1007.
 */
package com.ca.mobile.riskminder;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

class TelephonyInfoCollector {
    /**
     * IPv4 address found by the last collectTelephonyDetails call, or NULL_VALUE.
     */
    Object ipAddress = NullValueHolder.NULL_VALUE;

    String networkOperatorKey = "networkOperator", networkOperatorNameKey = "networkOperatorName",
            networkCountryIsoKey = "networkCountryIso", simOperatorKey = "simOperator",
            simOperatorNameKey = "simOperatorName", simCountryIsoKey = "simCountryIso",
            phoneTypeKey = "phoneType", roamingKey = "roaming";

    // Null or empty text becomes NULL_VALUE, as in the other collectors.
    private static Object valueOrNull(String value) {
        return value == null || value.isEmpty() ? NullValueHolder.NULL_VALUE : value;
    }

    /**
     * @param wifiIpAddress the wifi address already collected, or NULL_VALUE; an interface holding
     *            it is not taken as the telephony address.
     */
    protected JSONObject collectTelephonyDetails(Context context, Object wifiIpAddress)
            throws RiskMinderException {
        JSONObject telephonyJson = new JSONObject();
        try {
            for (String key : new String[] {networkOperatorKey, networkOperatorNameKey,
                    networkCountryIsoKey, simOperatorKey, simOperatorNameKey, simCountryIsoKey,
                    phoneTypeKey, roamingKey}) {
                telephonyJson.put(key, NullValueHolder.NULL_VALUE);
            }
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // networkOperator and simOperator are MCC+MNC codes, e.g. "42402".
                telephonyJson.put(networkOperatorKey, valueOrNull(telephonyManager.getNetworkOperator()));
                telephonyJson.put(networkOperatorNameKey, valueOrNull(telephonyManager.getNetworkOperatorName()));
                telephonyJson.put(networkCountryIsoKey, valueOrNull(telephonyManager.getNetworkCountryIso()));
                telephonyJson.put(simOperatorKey, valueOrNull(telephonyManager.getSimOperator()));
                telephonyJson.put(simOperatorNameKey, valueOrNull(telephonyManager.getSimOperatorName()));
                telephonyJson.put(simCountryIsoKey, valueOrNull(telephonyManager.getSimCountryIso()));
                telephonyJson.put(phoneTypeKey, telephonyManager.getPhoneType());
                telephonyJson.put(roamingKey, telephonyManager.isNetworkRoaming());
            } catch (Exception e) {
                Logger.logException("Exception while extracting Telephony Details", e);
            }
        } catch (JSONException e) {
            Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.", e);
            throw new RiskMinderException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
        }

        ipAddress = NullValueHolder.NULL_VALUE;
        try {
            // The first IPv4 address of an interface that is up, is not loopback and does not hold
            // the wifi address.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address
                            && !address.getHostAddress().equals(wifiIpAddress.toString())) {
                        ipAddress = address.getHostAddress();
                        return telephonyJson;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException("Exception while extracting IP Address", e);
        }
        return telephonyJson;
    }
}
