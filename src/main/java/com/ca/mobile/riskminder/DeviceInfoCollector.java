/*
 * Builds the "system" JSON section of the device signature: platform and OS version, Build
 * identity strings, locale, radio version, app label, a root check, time zone, the adb setting,
 * data partition size, total RAM and CPU core count. collectDeviceDetails fills the instance's
 * deviceJson in a fixed order and returns that same object, calling collectDiskDetails,
 * isDeviceRooted and CpuCoreFileFilter along the way. Null or empty values become
 * NullValueHolder.NULL_VALUE, and features switched off in DeviceFeature become the text
 * "__SDK_DISABLED__". The Android ID, disk size, memory size and core count are also kept in
 * static fields, so the latest values are shared by all instances.
 */
package com.ca.mobile.riskminder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoCollector {

	/**
	 * Filled in place by collectDeviceDetails and collectDiskDetails and returned as is, so a
	 * second call on the same instance overwrites keys in the same object.
	 */
	JSONObject deviceJson = new JSONObject();

	// Last collected number of CPU cores, memory size, disk size and Android ID
	static int cpuCount;
	/**
	 * memorySize and diskSize hold whole MiB as a decimal string and are written only when reading
	 * succeeds, so after a failure they keep an earlier run's value, or null if there was none.
	 */
	static Object memorySize;
	static Object diskSize;
	/**
	 * Always written by collectDeviceDetails, with NullValueHolder.NULL_VALUE when the secure
	 * setting is null or empty.
	 */
	static Object androidId;
	/**
	 * JSON keys used for the device details
	 */
	static String androidIdKey = "androidId", osVersionKey = "osVersion",
			deviceNameKey = "deviceName", modelKey = "model",
			boardKey = "board", brandKey = "brand", hostKey = "host",
			idKey = "id", typeKey = "type", userKey = "user",
			cpuAbiKey = "cpuAbi", cpuAbi2Key = "cpuAbi2",
			processNameKey = "processName", hardwareKey = "hardware",
			manufacturerKey = "manufacturer", serialKey = "serial",
			tagsKey = "tags", radioKey = "radio", localeKey = "locale",
			totalMemoryKey = "totalMemory",
			totalDiskSpaceKey = "totalDiskSpace",
			numberOfProcessorsKey = "numberOfProcessors",
			platformKey = "platform", systemNameKey = "systemName",
			jailBrokenKey = "jailBroken",
			debuggerAttachedKey = "debuggerAttached",
			timeZoneKey = "timeZone";

	/**
	 * if 'true', then that feature can be collected from the device and
	 * included in the DNA.
	 * 
	 * 
	 */
	public static enum DeviceFeature {
		/**
		 * All three start enabled; isEnabled is a mutable field, and when it is false
		 * collectDeviceDetails writes "__SDK_DISABLED__" for that key instead of reading the
		 * device.
		 */
		LOCALE(true), RADIO(true), DEBUGGER_ATTACHED(true);

		/**
		 * if 'true', then that feature can be collected from the device and
		 * included in the DNA.
		 */
		boolean isEnabled;

		/**
		 * Constructor
		 * 
		 * @param enabled
		 */
		DeviceFeature(boolean enabled) {
			this.isEnabled = enabled;
		}
	}

	class CpuCoreFileFilter implements FileFilter {

		@Override
		public boolean accept(File file) {

			// Pattern.matches needs the whole name to match, so cpu0 or cpu12 are counted while
			// cpufreq, cpuidle or online are not.
			if (Pattern.matches("cpu[0-9]+", file.getName())) {
				return true;
			}
			return false;

		}
	}

	/**
	 * Returns true when the process starts and exits with status 0; its output is not read, and
	 * its streams are closed and the process destroyed afterwards.
	 */
	private static boolean execCommand(String command) {
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(command);
			return process.waitFor() == 0;
		} catch (IOException e) {
			return false;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		} finally {
			if (process != null) {
				try {
					process.getOutputStream().close();
					process.getInputStream().close();
					process.getErrorStream().close();
				} catch (IOException ignored) {
				}
				process.destroy();
			}
		}
	}

	/**
	 * Any failure while reading the data partition is logged and stored as NULL_VALUE; only a
	 * JSONException from that fallback put reaches the caller.
	 */
	private void collectDiskDetails() throws JSONException {
		Object diskSizeToBeKept;
		try {

			File storage = Environment.getDataDirectory();
			StatFs stats = new StatFs(storage.getPath());
			// Total bytes of the partition, block count times block size, including space already
			// in use.
			long totalDeviceMemory = stats.getBlockCountLong()
					* stats.getBlockSizeLong();
			// Integer division by 1024*1024 gives whole MiB, rounded down: 8,589,934,592 bytes
			// becomes "8192". The same string goes into the static diskSize and into the JSON.
			diskSizeToBeKept = diskSize = Long.toString(totalDeviceMemory
					/ (0x0400 * 0x0400));
			deviceJson.put(totalDiskSpaceKey, diskSizeToBeKept);
		} catch (Exception e1) {
			Logger.logDebug("Exception while extracting Hard Disk Details");
			deviceJson.put(totalDiskSpaceKey, NullValueHolder.NULL_VALUE);
		}
	}

	/**
	 * Check if the device is rooted or not.
	 * 
	 * @return <code>true</code> if the device is rooted, <code>false</code>
	 *         otherwise.
	 */
	private static boolean isDeviceRooted() {
		// Checks run cheapest first and stop at the first hit: build tags, then the file, then the
		// su lookups.
		String buildTags = Build.TAGS;
		if (buildTags != null && buildTags.contains("test-keys")) {
			return true;
		}

		// check if /system/app/Superuser.apk is present
		File superuserFile = new File("/system/app/Superuser.apk");
		if (superuserFile.exists()) {
			return true;
		}

		// check for the availability of 'su' command
		if (execCommand("/system/xbin/which su") ||
			execCommand("/system/bin/which su") ||
			execCommand("which su")) {
			return true;
		}
		return false;
	}

	/**
	 * Get Device Attributes
	 * 
	 * @param context
	 * @return
	 * @throws RiskMinderException
	 */
	protected JSONObject collectDeviceDetails(Context context)
			throws RiskMinderException {

		// A JSONException from any put jumps to the catch at the end, so the caller gets a
		// RiskMinderException with code 1007 instead of the partly filled object.
		try {
			Object androidIdToBeKept;
			// The SDK level is appended directly, e.g. SDK_INT 29 gives "Android29".
			deviceJson.put(platformKey, "Android"
					+ Build.VERSION.SDK_INT);
			// The same variable is reused for most string values below; each is swapped for
			// NULL_VALUE when null or empty before being put.
			androidIdToBeKept = androidId = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId == null || androidId.toString().isEmpty()) {
				androidIdToBeKept = androidId = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(androidIdKey, androidIdToBeKept);

			androidIdToBeKept = Build.VERSION.RELEASE;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(osVersionKey, androidIdToBeKept);

			androidIdToBeKept = Build.DEVICE;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(deviceNameKey, androidIdToBeKept);

			androidIdToBeKept = Build.MODEL;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(modelKey, androidIdToBeKept);

			androidIdToBeKept = Build.BOARD;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(boardKey, androidIdToBeKept);

			androidIdToBeKept = Build.BRAND;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(brandKey, androidIdToBeKept);

			androidIdToBeKept = Build.HOST;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(hostKey, androidIdToBeKept);

			androidIdToBeKept = Build.ID;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(idKey, androidIdToBeKept);

			androidIdToBeKept = Build.TYPE;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(typeKey, androidIdToBeKept);

			androidIdToBeKept = Build.USER;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(userKey, androidIdToBeKept);

			androidIdToBeKept = Build.CPU_ABI;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(cpuAbiKey, androidIdToBeKept);

			androidIdToBeKept = Build.CPU_ABI2;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(cpuAbi2Key, androidIdToBeKept);

			androidIdToBeKept = Build.HARDWARE;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(hardwareKey, androidIdToBeKept);

			androidIdToBeKept = Build.MANUFACTURER;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(manufacturerKey, androidIdToBeKept);

			androidIdToBeKept = Build.SERIAL;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(serialKey, androidIdToBeKept);

			androidIdToBeKept = Build.TAGS;
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(tagsKey, androidIdToBeKept);

			Object radioVersion;
			// The radio version is read here but put after the locale. Build.getRadioVersion can
			// return null, which becomes NULL_VALUE.
			if (DeviceFeature.RADIO.isEnabled) {
				radioVersion = Build.getRadioVersion();
				if (radioVersion == null
						|| radioVersion.toString().isEmpty()) {
					radioVersion = NullValueHolder.NULL_VALUE;
				}
			} else {
				radioVersion = "__SDK_DISABLED__";
			}

			if (DeviceFeature.LOCALE.isEnabled) {
				Resources resources = context.getResources();
				Configuration configuration = resources.getConfiguration();
				// getDisplayName names the locale in the default locale's language, e.g. "English
				// (United States)" for en_US.
				androidIdToBeKept = configuration.locale.getDisplayName();
				if (androidIdToBeKept == null
						|| androidIdToBeKept.toString().isEmpty()) {
					androidIdToBeKept = NullValueHolder.NULL_VALUE;
				}
			} else {
				androidIdToBeKept = "__SDK_DISABLED__";
			}

			deviceJson.put(localeKey, androidIdToBeKept);

			deviceJson.put(radioKey, radioVersion);

			int stringId = context.getApplicationInfo().labelRes;
			// Looks up the application's label through its string resource id in
			// ApplicationInfo.labelRes, or loads the literal label when that id is 0.
			deviceJson.put(processNameKey, stringId != 0 ? context.getString(stringId)
					: context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());

			deviceJson.put(systemNameKey, "Android OS");

			final boolean deviceRooted = isDeviceRooted();
			deviceJson.put(jailBrokenKey, deviceRooted);

			androidIdToBeKept = TimeZone.getDefault().getID().toString();
			if (androidIdToBeKept == null
					|| androidIdToBeKept.toString().isEmpty()) {
				androidIdToBeKept = NullValueHolder.NULL_VALUE;
			}
			deviceJson.put(timeZoneKey, androidIdToBeKept);

			if (DeviceFeature.DEBUGGER_ATTACHED.isEnabled) {
				try {
					// Reads the adb_enabled setting with 0 as the default when it is absent; only
					// the value 1 gives true. A failure is logged and stored as NULL_VALUE.
					boolean isDebuggerAttached = Settings.Secure.getInt(
							context.getContentResolver(),
							"adb_enabled", 0) == 1;
					deviceJson.put(debuggerAttachedKey, isDebuggerAttached);
				} catch (Exception e) {
					Logger.logException(
							"Exception while extracting the devie details.", e);
					deviceJson.put(debuggerAttachedKey,
							NullValueHolder.NULL_VALUE);
				}
			} else {
				Logger.logDebug("Exception while extracting Hard Disk Details");
				deviceJson.put(debuggerAttachedKey, "__SDK_DISABLED__");
			}

			/**
			 * Get the disk details
			 */

			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			// collectDiskDetails writes totalDiskSpace into this same deviceJson and handles its
			// own read errors.
			collectDiskDetails();

			/**
			 * Memory details
			 */

			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			// A null ActivityManager and any failure in getMemoryInfo both lead to NULL_VALUE for
			// totalMemory.
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			try {
				if (activityManager != null) {
					activityManager.getMemoryInfo(mi);
					// totalMem is in bytes, and dividing by 1024*1024 gives whole MiB:
					// 3,221,225,472 bytes gives 3072. The JSON gets the number as a long, while
					// the static memorySize gets its decimal string.
					memorySize = Long.toString(mi.totalMem / (0x0400 * 0x0400));
					deviceJson.put(totalMemoryKey, mi.totalMem
							/ (0x0400 * 0x0400));
				} else {
					deviceJson.put(totalMemoryKey, NullValueHolder.NULL_VALUE);
				}

			} catch (Exception e) {
				Logger.logException("Exception while extracting Memory Details",
						e);
				deviceJson.put(totalMemoryKey, NullValueHolder.NULL_VALUE);
			}
			/**
			 * Get the number of processors
			 */

			try {

				// listFiles returns null when the directory cannot be listed, so the length access
				// throws and the catch stores NULL_VALUE, leaving cpuCount unchanged. With cpu0
				// through cpu7 present, the count is 8.
				int cpuCoresCount = new File("/sys/devices/system/cpu/")
						.listFiles(new CpuCoreFileFilter()).length;
				cpuCount = cpuCoresCount;
				deviceJson.put(numberOfProcessorsKey, cpuCoresCount);
			} catch (Exception e) {
				Logger.logException(
						"Exception while extracting Processor Details", e);
				deviceJson.put(numberOfProcessorsKey, NullValueHolder.NULL_VALUE);
			}

			// Done with getting device details

		} catch (JSONException e) {
			Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.",e);
			// The caller receives this wrapped error with code 1007 instead of deviceJson.
			throw new RiskMinderException(e, 1007,
					"Exception while preparing String Object which binds all the device DNA details.");
		}

		return deviceJson;
	}
}
