package com.ca.mobile.riskminder;

/**
 * A Callback interface, the implementation of this interface must return RM
 * device id and host app implements a method
 * {@link #onResponse(String, RiskMinderException)} to collect DNA data
 * 
 */
public interface ResponseCallback {

	/**
	 * A method to get the rmDeviceId
	 * 
	 * @return rmDeviceId
	 */
	String getRMDeviceId();

	/**
	 * A method with DNA and rmDeviceId
	 * 
	 * @param dnaWithRmDeviceId
	 *            - A String with combined DNA and String
	 * @param exception
	 *            - Exception info while collecting the Device data
	 */
	void onResponse(String dnaWithRmDeviceId, RiskMinderException exception);
}
