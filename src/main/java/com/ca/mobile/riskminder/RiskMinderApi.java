/*
 * Public contract for device signature collection. Callers start collection and receive the result
 * later through a ResponseCallback rather than a return value. They can also read the last IP
 * address, the device ID and the SDK version, and switch debug logging on or off. ConnectionMode
 * lists the modes an implementation can be created with; RiskMinderApiImpl.getInstance takes one
 * and keeps the value from its first call.
 */
package com.ca.mobile.riskminder;

/**
 * RiskMinder API that can be used to collect Device Signature Information.
 * 
 * 
 */
public abstract class RiskMinderApi {
	
	/**
	 * <p>
	 * The possible modes for the SDK to choose from at design time
	 * </p>
	 * 
	 * 
	 */
	public static enum ConnectionMode {
		/**
		 * DEFAULT is the initial value of RiskMinderApiImpl's mode field until its constructor
		 * stores the caller's choice.
		 */
		DEFAULT, SERVER, CUSTOM, SDK
	};

	/**
	 * Retrieves the signature of the device the SDK is running on.
	 * <p>
	 * It collects the following:
	 * </p>
	 * <ul>
	 * <li>Device State</li>
	 * <li>Hardware information</li>
	 * <li>Screen details</li>
	 * <li>Location information from the device</li>
	 * <li>Network details</li>
	 * <li>Carrier information</li>
	 * <li>Application and OS information</li>
	 * </ul>
	 * 
	 * @param callback
	 *            To receive DeviceSignature Callback when the Device signature
	 *            data is collected.
	 */
	public abstract void collectDeviceSignature(ResponseCallback callback);

	/**
	 * Get the IP address of the device the SDK is running on.
	 * <p>
	 * This retrieves the IP address obtained from device's WiFI or telephony
	 * channel connection.
	 * </p>
	 * 
	 * @return ip address of the device
	 */
	public abstract String getDeviceIPAddress();

	/**
	 * Get the Risk Minder Device ID for this application and device combination.
	 * 
	 * @return Risk Minder Device Id associated to this application and device
	 *         combination.
	 */
	public abstract String getRMDeviceId();

	/**
	 * Get the version of the SDK
	 * 
	 * @return version of the SDK the application is integrated with
	 */
	public abstract String getVersion();

	/**
	 * To enable or disable SDK debug logging.
	 * <p>
	 * If it is enabled true, SDK writes debug information in logcat.
	 * </p>
	 * 
	 * @param loggable
	 *            boolean, true to enable SDK debug logging, false to
	 *            disable SDK debug mode logging.
	 */
	public abstract void setDebugLoggable(boolean loggable);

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
	public abstract void setRMDeviceId(String rmDeviceId);

}
