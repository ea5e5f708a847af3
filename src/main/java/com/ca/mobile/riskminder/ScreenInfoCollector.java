/*
 * Builds the "screen" section: the build's display ID plus the default display's width, height and
 * orientation. getScreenSize reads the size and returns null on failure, leaving width and height
 * as NULL_VALUE. Orientation is worked out separately from the display rotation. Sizes and
 * orientation are stored as strings, and a failure while reading the rotation or filling the JSON
 * is rethrown as a RiskMinderException with code 1007.
 */
package com.ca.mobile.riskminder;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.json.JSONObject;

/**
 * Collects and Populates the device screen configuration details, such as:
 * <ul>
 * <li>Display Resolution</i>
 * <li>Display Orientation</i>
 * </ul>
 * 
 */

class ScreenInfoCollector {
	String displayIdKey = "displayId", widthKey = "width",
			heightKey = "height", orientationKey = "orientation";

	private static Point getScreenSize(Context context) {
		Point size = null;
		try {
			WindowManager mWindowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = mWindowManager.getDefaultDisplay();
			size = new Point();
			// Display.getSize fills the point with the width and height in pixels.
			display.getSize(size);
		} catch (Exception e) {
			Logger.logException(
					"Exception while extracting the screen details.", e);
			size = null;
		}
		return size;
	}

	/*
	 * Get the screen details
	 */
	protected JSONObject collectScreenDetails(Context context)
			throws RiskMinderException {

		JSONObject screenJson = new JSONObject();

		// Each value stays NULL_VALUE unless its read succeeds.
		Object width = NullValueHolder.NULL_VALUE, height = NullValueHolder.NULL_VALUE, orientation = NullValueHolder.NULL_VALUE;

		Object displayId;
		try {
			Point size = getScreenSize(context);

			if (size != null) {
				width = String.valueOf(size.x);
				height = String.valueOf(size.y);
			}
		} catch (Exception e) {
			Logger.logException(
					"Exception while extracting the screen details.", e);
		}

		try {
			WindowManager window = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			if (window != null) {
				Display display = window.getDefaultDisplay();
				// Rotation 0 or 180, relative to the display's natural orientation, gives "1"; 90
				// or 270 gives "0".
				if (display.getRotation() == Surface.ROTATION_0
						|| display.getRotation() == Surface.ROTATION_180) {
					orientation = String.valueOf(1);
				} else {
					orientation = String.valueOf(0);
				}
			}

			/*
			 * Collect display id Field
			 */

			displayId = Build.DISPLAY;
			// An empty or null Build.DISPLAY becomes NULL_VALUE, as for the Build fields in
			// DeviceInfoCollector.
			if (displayId == null || displayId.toString().isEmpty()) {
				displayId = NullValueHolder.NULL_VALUE;
			}

			screenJson.put(displayIdKey, displayId);
			screenJson.put(widthKey, width);
			screenJson.put(heightKey, height);
			screenJson.put(orientationKey, orientation);

		} catch (Exception e) {
			Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.",e);
			throw new RiskMinderException(e, 1007,
					"Exception while preparing String Object which binds all the device DNA details.");
		}

		return screenJson;
	}

}
