package com.ca.mobile.riskminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class RiskMinderApiImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager =
            (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    private final List<String> reports = new ArrayList<>();
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public String getRMDeviceId() {
            return null;
        }

        @Override
        public void onResponse(String dna, RiskMinderException exception) {
            reports.add(dna);
        }
    };

    @Before
    public void setDeviceState() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf(wifiInfo).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[] {(byte) 192, (byte) 168, 1, 23}));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setNetworkOperatorName("Etisalat");
        shadowOf(telephonyManager).setNetworkCountryIso("ae");
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Camera.CameraInfo rear = new Camera.CameraInfo();
        rear.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, rear);
    }

    private JSONObject signature(int report) throws Exception {
        return new JSONObject(reports.get(report)).getJSONObject("deviceSignature");
    }

    @Test
    public void signatureCarriesWifiTelephonyAndTheLocationFix() throws Exception {
        new RiskMinderApiImpl(context, RiskMinderApi.ConnectionMode.SDK).collectDeviceSignature(callback);
        assertTrue(reports.isEmpty());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.2);
        fix.setLongitude(55.27);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, reports.size());
        JSONObject wifi = signature(0).getJSONObject("wifi");
        assertEquals("HomeNet", wifi.getString("ssid"));
        assertEquals("aa:bb:cc:dd:ee:ff", wifi.getString("bssid"));
        assertEquals("192.168.1.23", wifi.getString("ipAddress"));
        assertEquals("192.168.1.23", new JSONObject(reports.get(0)).getString("ipAddress"));
        assertEquals("Etisalat", signature(0).getJSONObject("telephony").getString("networkOperatorName"));
        assertEquals("ae", signature(0).getJSONObject("telephony").getString("networkCountryIso"));
        assertEquals(1, signature(0).getJSONObject("camera").getInt("numberOfCameras"));
        assertTrue(signature(0).getJSONObject("camera").getJSONArray("rearCameraSupportedSizes").length() > 0);
        assertEquals(25.2, signature(0).getJSONObject("location").getDouble("latitude"), 1e-9);
    }

    @Test
    public void withoutAFixTheTimeoutReportsOnceWithoutLocation() throws Exception {
        new RiskMinderApiImpl(context, RiskMinderApi.ConnectionMode.SDK).collectDeviceSignature(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, reports.size());
        assertTrue(signature(0).getJSONObject("location").isNull("latitude"));

        // The timeout stopped the updates, so a late fix reports nothing more.
        shadowOf(locationManager).simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reports.size());
    }

    @Test
    public void withoutWifiOrLocationPermissionWifiIsEmptyAndTheReportIsImmediate() throws Exception {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .requestedPermissions = new String[] {"android.permission.CAMERA"};
        RiskMinderApiImpl api = new RiskMinderApiImpl(context, RiskMinderApi.ConnectionMode.SDK);
        api.collectDeviceSignature(callback);

        assertEquals(1, reports.size());
        JSONObject wifi = signature(0).getJSONObject("wifi");
        assertTrue(wifi.isNull("ssid"));
        assertFalse(wifi.getBoolean("userEnabled"));
        assertTrue(signature(0).getJSONObject("location").isNull("latitude"));
        assertTrue(signature(0).getJSONObject("bluetooth").isNull("supported"));
        // The address falls back to the telephony collector's, never the wifi one.
        assertNotEquals("192.168.1.23", api.getDeviceIPAddress());
    }

    @Test
    public void literalAppLabelIsReportedAsProcessName() throws Exception {
        // An app whose manifest label is plain text, not a string resource.
        context.getApplicationInfo().labelRes = 0;
        context.getApplicationInfo().nonLocalizedLabel = "Bank";
        new RiskMinderApiImpl(context, RiskMinderApi.ConnectionMode.SDK).collectDeviceSignature(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(1, reports.size());
        assertEquals("Bank", signature(0).getJSONObject("system").getString("processName"));
    }

    @Test
    public void secondCollectionWhileTheFirstWaitsForLocationAnswersBothCallers() throws Exception {
        List<String> secondReports = new ArrayList<>();
        RiskMinderApiImpl api = new RiskMinderApiImpl(context, RiskMinderApi.ConnectionMode.SDK);
        api.collectDeviceSignature(callback);
        api.collectDeviceSignature(new ResponseCallback() {
            @Override
            public String getRMDeviceId() {
                return null;
            }

            @Override
            public void onResponse(String dna, RiskMinderException exception) {
                secondReports.add(dna);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(1, reports.size());
        assertEquals(1, secondReports.size());
    }
}
