/*
 * Implements the API as a single shared instance that assembles the device signature and hands it
 * to a ResponseCallback as a JSON string. collectDeviceSignature builds a fresh deviceSignature
 * and nests each collector's output under "deviceSignature". Wifi, camera and bluetooth get a
 * placeholder built with JSONObject.NULL when their permission is missing, and the chosen IP
 * address goes at the top level. When fine location is granted and gpsDisabled is false, the
 * report waits: LocationUpdater listens for a fix while TimeoutHandler fires after timeoutMs. The
 * first of a fix, a disabled provider or the timeout reports the shared deviceSignature field.
 */
package com.ca.mobile.riskminder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RIskMinder API provider, It is to interact with device to collect device data
 * at the call of RiskMinderApi.collectDeviceSignature
 */
public class RiskMinderApiImpl extends RiskMinderApi {
	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	private static RiskMinderApi instance;

	private Context context = null;
	private String rmDeviceId = null;
	private LocationUpdater locationUpdater = null;
	private JSONObject deviceSignature = null;
	private TimeoutHandler timeoutHandler = null;
	private ConnectionMode deviceMode = ConnectionMode.DEFAULT;
	/**
	 * Last chosen IP address, returned as text by getDeviceIPAddress; starts as NULL_VALUE.
	 */
	Object deviceIpAddress = NullValueHolder.NULL_VALUE;
	CameraInfo cameraInfoCollector;
	/**
	 * Delay in milliseconds before TimeoutHandler reports the signature without a location, 3000
	 * ms here.
	 */
	private static long timeoutMs = 3000;
	/**
	 * When true, collectDeviceSignature writes "__SDK_DISABLED__" for latitude and longitude and
	 * reports at once.
	 */
	boolean gpsDisabled = false;
	/**
	 * Set to true on paths that report without waiting for a location; while false, reporting is
	 * left to LocationUpdater or TimeoutHandler.
	 */
	boolean locationDone = false;

	/**
	 * RIskMinder API provider, It is to interact with device to collect device
	 * data at the call of RiskMinderApi.collectDeviceSignature
	 * 
	 * @param context
	 *            application context to get the device information
	 * @param deviceMode
	 *            RiskMinder connection mode, ConnectionMode.SERVER or
	 *            ConnectionMode.SDK
	 */
	RiskMinderApiImpl(Context context, ConnectionMode deviceMode) {
		this.context = context;
		this.deviceMode = deviceMode;
		this.cameraInfoCollector = new CameraInfo();
	}

	/**
	 * Static method to create singleton instance for this class
	 * 
	 * @param context
	 *            application context to get the device information
	 * @param connectionMode
	 *            RiskMinder connection mode, ConnectionMode.SERVER or
	 *            ConnectionMode.SDK
	 * @return singleton instance for class RiskMinderApi type.
	 */
	public static RiskMinderApi getInstance(Context context,
			ConnectionMode connectionMode) {
		// Only the first call creates the instance; later calls return it and ignore their context
		// and mode.
		if (instance == null) {
			instance = new RiskMinderApiImpl(context, connectionMode);
		}
		return instance;
	}

	/**
	 * Implementation that can be used to collect the signature of a device.
	 * 
	 * @param callback
	 *            - A callback interface which will receive the collected
	 *            signature data.
	 */
	@Override
	public void collectDeviceSignature(ResponseCallback callback) {
		// An updater still waiting from an earlier call stops listening and reports what it has.
		if (locationUpdater != null && locationUpdater.isPending()) {
			locationUpdater.stopLocationUpdates();
			locationUpdater.setGPSNotResponded(false);
			if (timeoutHandler != null) {
				timeoutHandler.removeMessages(locationUpdater.timeoutMessageId);
			}
			locationUpdater.callback.onResponse(deviceSignature.toString(), null);
		}
		// Replaced on every call. LocationUpdater and TimeoutHandler read this field when they
		// report, so they send whatever it holds at that moment.
		deviceSignature = new JSONObject();

		try {
			Object wifiIpAddress = NullValueHolder.NULL_VALUE;
			this.cameraInfoCollector = new CameraInfo();
			JSONObject deviceInfo = new JSONObject();
			// add device signature in deviceInfo
			deviceSignature.put("deviceSignature", deviceInfo);

			// add collector in deviceInfo
			deviceSignature.getJSONObject("deviceSignature").put("collector",
					"Android");

			// add collectorVersion in deviceInfo
			deviceSignature.getJSONObject("deviceSignature").put(
					"collectorVersion", getVersion());

			// collect system details
			DeviceInfoCollector deviceCollector = new DeviceInfoCollector();
			// A RiskMinderException from this or a later collector skips all remaining sections
			// and reaches the callback together with the partial signature.
			JSONObject systemInfo = deviceCollector
					.collectDeviceDetails(context);

			// add system in deviceInfo
			deviceSignature.getJSONObject("deviceSignature").put("system",
					systemInfo);

			// collect screen details
			ScreenInfoCollector screenCollector = new ScreenInfoCollector();
			JSONObject screenInfo = screenCollector
					.collectScreenDetails(context);

			// add screenInfo in deviceInfo
			deviceSignature.getJSONObject("deviceSignature").put("screen",
					screenInfo);

			// collect browser details

			JSONObject browserInfo = new JSONObject();
			// Backslashes are removed and slashes become spaces, so "A/1.0 (B\C)" becomes "A 1.0
			// (BC)". When the property is null, the put with a null value leaves userAgent out of
			// browser.
			String userAgent = System.getProperty("http.agent");
			if (userAgent != null
					&& !userAgent.equalsIgnoreCase("")) {
				userAgent = userAgent.replace("\\", "");
				userAgent = userAgent.replace("/", " ");
			}
			browserInfo.put("userAgent", userAgent);
			deviceSignature.getJSONObject("deviceSignature").put("browser",
					browserInfo);

			JSONObject wifi = new JSONObject();
			int hasPermission = context.getPackageManager().checkPermission(
					"android.permission.ACCESS_WIFI_STATE",
					context.getPackageName());

			// With ACCESS_WIFI_STATE granted, wifiIpAddress takes
			// WifiInfoCollector.unavailableValue as it stands after collectWifiDetails; otherwise
			// it stays NULL_VALUE.
			if (hasPermission == PackageManager.PERMISSION_GRANTED) {
				// Permission is granted
				WifiInfoCollector wifiInfoCollector = new WifiInfoCollector();
				wifi = wifiInfoCollector.collectWifiDetails(context);
				wifi.put("userEnabled", true);
				deviceSignature.getJSONObject("deviceSignature").put("wifi",
						wifi);
				wifiIpAddress = WifiInfoCollector.unavailableValue;
			} else {
				wifi = WifiInfoCollector
						.buildJsonWithValue(JSONObject.NULL);
				wifi.put("userEnabled", false);
				deviceSignature.getJSONObject("deviceSignature").put("wifi",
						wifi);
			
				Logger.logDebug("Mandatory Permission READ_WIFI_STATE is not given which returns wifi attributes as empty ");
				
			}

			// collect carrier information
			TelephonyInfoCollector telephonyInfoCollector = new TelephonyInfoCollector();
			// The wifi address is passed in, and the collector's ipAddress field is read back
			// afterwards for the fallback below.
			JSONObject telephonyInfo = telephonyInfoCollector
					.collectTelephonyDetails(context, wifiIpAddress);
			Object telephonyIpAddress = telephonyInfoCollector.ipAddress;
			deviceSignature.getJSONObject("deviceSignature").put("telephony",
					telephonyInfo);

			// collect camera details
			JSONObject camera = null;
			hasPermission = context.getPackageManager().checkPermission(
					"android.permission.CAMERA", context.getPackageName());
			if (hasPermission == PackageManager.PERMISSION_GRANTED) {

				camera = cameraInfoCollector.getCameraInfo(context);
				deviceSignature.getJSONObject("deviceSignature").put("camera",
						camera);
			} else {
				camera = CameraInfo.buildJsonWithValue(JSONObject.NULL);
				deviceSignature.getJSONObject("deviceSignature").put("camera",
						camera);
			}

			// collect bluetooth details
			JSONObject bluetooth = null;
			hasPermission = context.getPackageManager().checkPermission(
					"android.permission.BLUETOOTH", context.getPackageName());
			if (hasPermission == PackageManager.PERMISSION_GRANTED) {
				BluetoothInfo bluetoothInfoCollector = new BluetoothInfo();
				bluetooth = bluetoothInfoCollector.getBluetoothInfo(context);
				deviceSignature.getJSONObject("deviceSignature").put(
						"bluetooth", bluetooth);
			} else {
				bluetooth = BluetoothInfo
						.buildJsonWithValue(JSONObject.NULL);
				deviceSignature.getJSONObject("deviceSignature").put(
						"bluetooth", bluetooth);
			}

			// collect account details

			AccountInfoCollector accountInfoCollector = new AccountInfoCollector();
			JSONObject account = accountInfoCollector
					.collectAccountDetails(context);

			// add account details in deviceInfo
			deviceSignature.getJSONObject("deviceSignature").put("extra",
					account);

			// Get The device IP address
			if (wifiIpAddress.toString().equalsIgnoreCase("null")) {
				deviceIpAddress = telephonyIpAddress;
			} else {
				deviceIpAddress = wifiIpAddress;
			}

			deviceSignature.put("ipAddress", (deviceIpAddress));

			// check for required permission
			int hasPermissionForLocation = context
					.getPackageManager()
					.checkPermission(
							"android.permission.ACCESS_FINE_LOCATION",
							context.getPackageName());

			// collect location details
			JSONObject location = new JSONObject();
			// GPS switched off stores "__SDK_DISABLED__". With the permission granted, JSON nulls
			// are stored as placeholders for LocationUpdater to overwrite, and the report waits.
			// Without the permission, JSON nulls are stored and the report goes out at once.
			if (gpsDisabled) {
				location.put("latitude", "__SDK_DISABLED__");
				location.put("longitude", "__SDK_DISABLED__");
				locationDone = true;
			} else if (hasPermissionForLocation == PackageManager.PERMISSION_GRANTED) {
				location.put("latitude", JSONObject.NULL);
				location.put("longitude", JSONObject.NULL);

				// fetch the updated latitude and longitude
				locationDone = false;
				locationUpdater = new LocationUpdater(context, callback);
			} else {
				location.put("latitude", JSONObject.NULL);
				location.put("longitude", JSONObject.NULL);
				locationDone = true;
			}
			// add location details in DNA
			deviceSignature.getJSONObject("deviceSignature").put("location",
					location);
			// Reports now only when no location request is outstanding.
			if (locationDone){
				callback.onResponse(deviceSignature.toString(), null);
			}

		} catch (JSONException e) {
			Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.",e);
			// JSON errors are reported with code 1007 together with whatever was built so far.
			callback.onResponse(
					deviceSignature.toString(),
					new RiskMinderException(
							e,
							1007,
							"Exception while preparing String Object which binds all the device DNA details."));
		} catch (RiskMinderException e) {
			callback.onResponse(deviceSignature.toString(), e);
		} catch (Exception e) {
			// Any other exception is printed and reported with code 1007 together with whatever
			// was built so far.
			e.printStackTrace();
			callback.onResponse(
					deviceSignature.toString(),
					new RiskMinderException(
							e,
							1007,
							"Exception while preparing String Object which binds all the device DNA details."));
		}
	}

	/**
	 * Get the IP address collected at last for this device. If no IP is
	 * assigned then this method will return <b>"null"</b>.
	 * 
	 * @return the IP address of the device
	 */
	@Override
	public String getDeviceIPAddress() {
		// Text form of the address last chosen by collectDeviceSignature; before any collection it
		// is the text form of NullValueHolder.NULL_VALUE.
		return deviceIpAddress.toString();
	}

	/**
	 * Get the RM device ID that represents this application and device common
	 * in Risk Minder server. This method returns null.
	 * 
	 * @return null
	 */
	@Override
	public String getRMDeviceId() {
		return null;
	}

	/**
	 * Get the version number of this currently installed Risk Minder SDK.
	 * 
	 * @return current installed version of Risk Minder SDK
	 */
	@Override
	public String getVersion() {
		// The same string is written as collectorVersion in every signature.
		return "8.1.0";
	}

	/**
	 * To enable or disable SDK debug logging.
	 * <p>
	 * If it is enabled true, SDK writes debug information in logcat.
	 * </p>
	 * 
	 * @param loggable
	 *            boolean, true to enable SDK debug logging, false to disable
	 *            SDK debug mode logging.
	 */
	@Override
	public void setDebugLoggable(boolean loggable) {
		Logger.setEnabled(loggable);
	}

	/**
	 * Method to set the Risk Minder Device Id in SDK.
	 * <p>
	 * This method can be used by the caller of SDK API when the Risk Minder
	 * Device Id is known for the corresponding device and application.
	 * </p>
	 * 
	 * @param rmDeviceId
	 *            The Risk Minder Device Id for an already registered device
	 *            and application.
	 */
	@Override
	public void setRMDeviceId(String rmDeviceId) {
		this.rmDeviceId = rmDeviceId;
	}

	// Reports the collected data when no location arrived before the timeout
	private class TimeoutHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Acts only when the message id matches the current updater's and that updater is
			// still pending, so a leftover timeout from an earlier updater, or one after a fix,
			// does nothing.
			if (locationUpdater != null
					&& msg.what == locationUpdater.timeoutMessageId
					&& locationUpdater.isPending()) {
				// Listening stops before the report so that a late fix cannot trigger a second
				// report.
				locationUpdater.stopLocationUpdates();
				locationUpdater.callback.onResponse(
						deviceSignature.toString(), null);
			}

			super.handleMessage(msg);
		}
	}

	/**
	 * Waits for one location fix on behalf of a single collectDeviceSignature call; pending stays
	 * true until a fix arrives or the provider is disabled.
	 */
	private class LocationUpdater implements LocationListener {

		private LocationManager locationManager = null;
		private boolean pending = true;
		private ResponseCallback callback;
		private int timeoutMessageId;

		private LocationUpdater(Context context, ResponseCallback callback) {

			try {
				this.callback = callback;
				locationManager = (LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE);

				Message message = new Message();
				// The cast keeps the low 32 bits of the current time, which can be negative, and
				// serves as Message.what so the handler can tell this updater's timeout apart.
				timeoutMessageId = (int) System.currentTimeMillis();
				message.what = timeoutMessageId;
				// new Handler() binds to the calling thread's Looper, so this must run on a thread
				// that has one; otherwise the exception is caught below and no timeout is
				// scheduled.
				timeoutHandler = new TimeoutHandler();
				// The timeout is queued before updates are requested, so it still reports if the
				// request fails afterwards.
				timeoutHandler.sendMessageDelayed(message, timeoutMs);
				{
					// Network location is preferred when LocationProviderChecker reports it
					// available. Updates are asked for at most every 15000 ms and 100 m.
					if (LocationProviderChecker
							.isNetworkLocationAvailable(RiskMinderApiImpl.this.context)) {
						locationManager.requestLocationUpdates(
								LocationManager.NETWORK_PROVIDER, 15000, 100,
								this);
					} else {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER, 15000, 100, this);
					}
				}

			} catch (SecurityException e) {
				// A missing location permission is only logged; the already queued timeout still
				// reports the signature.
				Logger.logDebug("Location Required Permissions are not given");
			} catch (Exception e) {
				Logger.logException("1003Exception while extracting Location Details",e);
			}
		}

		private void stopLocationUpdates() {
			// Unregisters this listener from the manager obtained in the constructor.
			locationManager.removeUpdates(this);
		}

		public boolean isPending() {
			return pending;
		}

		@Override
		public void onLocationChanged(Location location) {
			if (location != null) {
				try {
					Logger.logDebug("GPS Info:Latitude:"
							+ location.getLatitude() + ",Longitude:"
							+ location.getLongitude());

					// Stopping updates, clearing pending and removing the timeout message all
					// happen before the report, so neither another fix nor the handler sends a
					// second one.
					stopLocationUpdates();
					setGPSNotResponded(false);
					timeoutHandler.removeMessages(locationUpdater.timeoutMessageId);
					// Writes into the location object that collectDeviceSignature already placed
					// in the signature, replacing the JSON null placeholders with numbers.
					JSONObject locationJson = deviceSignature
							.getJSONObject("deviceSignature").getJSONObject(
									"location");
					locationJson.put("latitude", location.getLatitude());
					locationJson.put("longitude", location.getLongitude());
					deviceSignature.getJSONObject("deviceSignature").put(
							"location", locationJson);
					// async call
					Logger.logDebug("****on location changed");
					callback.onResponse(deviceSignature.toString(), null);
				} catch (Exception e) {
					Logger.logException("1003Exception while extracting Location Details",e);
					// A failure while filling the location reports the signature with code 1003.
					callback.onResponse(
							deviceSignature.toString(),
							new RiskMinderException(
									e,
									1003,
									"Exception while extracting Location Details"));
				}
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			try {
				Logger.logDebug("Risk Minder GPS Information: GPS Provider is Disabled");
				// A disabled provider ends the wait just as a fix does, but the coordinates stay
				// JSON null.
				stopLocationUpdates();
				setGPSNotResponded(false);
				timeoutHandler.removeMessages(locationUpdater.timeoutMessageId);
				callback.onResponse(deviceSignature.toString(), null);
			} catch (Exception e) {
				Logger.logException("1003Exception while extracting Location Details",e);
				callback.onResponse(
						deviceSignature.toString(),
						new RiskMinderException(e, 1003,
								"Exception while extracting Location Details"));
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			Logger.logDebug("Risk Minder GPS Information:GPS Provider is Enabled ");
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			Logger.logDebug("Risk Minder GPS Information:GPS status has been changed.");
		}

		/**
		 * Passing false marks the updater as no longer waiting, which makes TimeoutHandler ignore
		 * its message.
		 */
		public void setGPSNotResponded(boolean pending) {
			this.pending = pending;
		}
	}

}
