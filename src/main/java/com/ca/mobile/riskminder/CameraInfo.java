/*
 * Builds a JSON snapshot of the device's cameras: the camera count, feature flags for rear, front,
 * autofocus and flash, and the supported picture sizes and formats for each facing. Each item is
 * switched by a CameraField flag and reports __SDK_DISABLED__ when off. getCameraInfo writes the
 * top-level entries, then calls addCameraInfo once per camera id. addCameraInfo opens the camera
 * to read its Parameters and writes the rear or front keys into the same JSONObject. A failure
 * reading one list becomes a JSON null for that key, while any JSONException is logged and
 * rethrown as RiskMinderException code 1007.
 */
package com.ca.mobile.riskminder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CameraInfo {
    static String autoFocusKey;
    static String flashKey;
    static String frontCameraFormatsKey;
    static String frontCameraKey;
    static String frontCameraSizesKey;
    static String numberOfCamerasKey;
    static String rearCameraFormatsKey;
    static String rearCameraKey;
    static String rearCameraSizesKey;

    /**
     * Writes the rear or front size and format keys for one camera id into result and returns the
     * same object. Facing 0 and 1 are CAMERA_FACING_BACK and CAMERA_FACING_FRONT. Because
     * getCameraInfo calls this for every id, a later call overwrites keys that an earlier call
     * with the same facing wrote.
     */
    private JSONObject addCameraInfo(int cameraId, JSONObject result) throws JSONException {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        if (info.facing == 0) {
            if (!CameraInfo.CameraField.REAR_CAM_SUPPORTED_PICTURE_SIZES.isEnabled && !CameraInfo.CameraField.REAR_CAM_SUPPORTED_PICTURE_FORMATS.isEnabled) {
                result.put(rearCameraFormatsKey, "__SDK_DISABLED__");
                result.put(rearCameraSizesKey, "__SDK_DISABLED__");
            } else {
                // The camera is opened only when at least one rear list is wanted, and it is
                // released after both lists are read. A RuntimeException from open or
                // getParameters passes out of getCameraInfo, whose catch covers only
                // JSONException.
                Camera camera = android.hardware.Camera.open(cameraId);
                Camera.Parameters parameters = camera.getParameters();
                if (CameraInfo.CameraField.REAR_CAM_SUPPORTED_PICTURE_SIZES.isEnabled) {
                    // Each list has its own try, so a failure while reading one list writes a JSON
                    // null for just that key.
                    try {
                        JSONArray sizes = CameraInfo.formatPictureSizes(parameters.getSupportedPictureSizes());
                        result.put(rearCameraSizesKey, sizes);
                    } catch (Exception e) {
                        Logger.logException("1009Exception while extracting Camera Details", e);
                        result.put(rearCameraSizesKey, NullValueHolder.NULL_VALUE);
                    }
                } else {
                    result.put(rearCameraSizesKey, "__SDK_DISABLED__");
                }

                if (CameraInfo.CameraField.REAR_CAM_SUPPORTED_PICTURE_FORMATS.isEnabled) {
                    try {
                        JSONArray formats = CameraInfo.formatPictureFormats(parameters.getSupportedPictureFormats());
                        result.put(rearCameraFormatsKey, formats);
                    } catch (Exception e) {
                        Logger.logException("1009Exception while extracting Camera Details", e);
                        result.put(rearCameraFormatsKey, NullValueHolder.NULL_VALUE);
                    }
                } else {
                    result.put(rearCameraFormatsKey, "__SDK_DISABLED__");
                }

                camera.release();
            }
        } else if ((!CameraInfo.CameraField.FRONT_CAM_SUPPORTED_PICTURE_SIZES.isEnabled && !CameraInfo.CameraField.FRONT_CAM_SUPPORTED_PICTURE_FORMATS.isEnabled) || info.facing != 1) {
            result.put(frontCameraFormatsKey, "__SDK_DISABLED__");
            result.put(frontCameraSizesKey, "__SDK_DISABLED__");
        } else {
            Camera camera = android.hardware.Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            if (CameraInfo.CameraField.FRONT_CAM_SUPPORTED_PICTURE_SIZES.isEnabled) {
                try {
                    JSONArray sizes = CameraInfo.formatPictureSizes(parameters.getSupportedPictureSizes());
                    result.put(frontCameraSizesKey, sizes);
                } catch (Exception e) {
                    Logger.logException("1009Exception while extracting Camera Details", e);
                    result.put(frontCameraSizesKey, NullValueHolder.NULL_VALUE);
                }
            } else {
                result.put(frontCameraSizesKey, "__SDK_DISABLED__");
            }

            if (CameraInfo.CameraField.FRONT_CAM_SUPPORTED_PICTURE_FORMATS.isEnabled) {
                try {
                    JSONArray formats = CameraInfo.formatPictureFormats(parameters.getSupportedPictureFormats());
                    result.put(frontCameraFormatsKey, formats);
                } catch (Exception e) {
                    Logger.logException("1009Exception while extracting Camera Details", e);
                    result.put(frontCameraFormatsKey, NullValueHolder.NULL_VALUE);
                }
            } else {
                result.put(frontCameraFormatsKey, "__SDK_DISABLED__");
            }

            camera.release();
        }

        return result;
    }

    /**
     * Fills every CameraField key with value, except disabled fields, which get __SDK_DISABLED__.
     * The keys equal the static key strings, so the result has the same shape as getCameraInfo's
     * output.
     */
    public static JSONObject buildJsonWithValue(Object value) throws RiskMinderException {
        JSONObject result = new JSONObject();

        try {
            CameraInfo.CameraField[] fields = CameraInfo.CameraField.values();
            int count = fields.length;

            for(int i = 0; i < count; ++i) {
                CameraInfo.CameraField field = fields[i];
                Object fieldValue = value;
                if (!field.isEnabled) {
                    fieldValue = "__SDK_DISABLED__";
                }

                result.put(field.displayString, fieldValue);
            }
        } catch (JSONException e) {
            Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.", e);
            throw new RiskMinderException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
        }

        return result;
    }

    // Maps ImageFormat codes to readable names; unknown codes are skipped.
    private static JSONArray formatPictureFormats(List<Integer> formats) {
        JSONArray result = new JSONArray();
        Iterator<Integer> iterator = formats.iterator();

        while(iterator.hasNext()) {
            int format = (Integer)iterator.next();
            // Codes 16 and 20 both map to YCbCr, so the array can hold that label twice.
            switch(format) {
                case 0:
                    result.put("UNKNOWN");
                    break;
                case 4:
                    result.put("RGB");
                    break;
                case 16:
                    result.put("YCbCr");
                    break;
                case 17:
                    result.put("YCrCb");
                    break;
                case 20:
                    result.put("YCbCr");
                    break;
                case 256:
                    result.put("JPEG");
                    break;
                case 842094169:
                    result.put("Android YUV");
            }
        }

        return result;
    }

    /**
     * Turns each size into a widthxheight string; for example, a 1920 by 1080 size becomes
     * "1920x1080". A null list throws on iterator(), and the callers catch that and write a JSON
     * null.
     */
    private static JSONArray formatPictureSizes(List<Camera.Size> sizes) {
        JSONArray result = new JSONArray();
        Iterator<Camera.Size> iterator = sizes.iterator();

        while(iterator.hasNext()) {
            Camera.Size size = (Camera.Size)iterator.next();
            result.put(size.width + "x" + size.height);
        }

        return result;
    }

    protected JSONObject getCameraInfo(Context context) throws RiskMinderException {
        JSONObject result = new JSONObject();

        try {
            PackageManager packageManager = context.getPackageManager();
            int cameraIndex;
            int numberOfCameras;
            boolean hasFeature;
            if (CameraInfo.CameraField.NUMBER_OF_CAMERAS.isEnabled) {
                numberOfCameras = android.hardware.Camera.getNumberOfCameras();
                result.put(numberOfCamerasKey, numberOfCameras);
            } else {
                result.put(numberOfCamerasKey, "__SDK_DISABLED__");
                // This zero is only a placeholder. The code below queries the count itself when
                // numberOfCameras is 0, so per-camera lists are still collected while this field
                // is off.
                numberOfCameras = 0;
            }

            if (CameraInfo.CameraField.REAR_CAM.isEnabled) {
                // The feature names are PackageManager system feature strings, and the answer
                // reflects what the device declares.
                hasFeature = packageManager.hasSystemFeature("android.hardware.camera");
                result.put(rearCameraKey, hasFeature);
            } else {
                result.put(rearCameraKey, "__SDK_DISABLED__");
            }

            if (CameraInfo.CameraField.FRONT_CAM.isEnabled) {
                hasFeature = packageManager.hasSystemFeature("android.hardware.camera.front");
                result.put(frontCameraKey, hasFeature);
            } else {
                result.put(frontCameraKey, "__SDK_DISABLED__");
            }

            if (CameraInfo.CameraField.AUTO_FOCUS.isEnabled) {
                hasFeature = packageManager.hasSystemFeature("android.hardware.camera.autofocus");
                result.put(autoFocusKey, hasFeature);
            } else {
                result.put(autoFocusKey, "__SDK_DISABLED__");
            }

            if (CameraInfo.CameraField.FLASH.isEnabled) {
                hasFeature = packageManager.hasSystemFeature("android.hardware.camera.flash");
                result.put(flashKey, hasFeature);
            } else {
                result.put(flashKey, "__SDK_DISABLED__");
            }

            // Walks camera ids from highest to lowest, so for each facing the lowest-numbered
            // camera's lists are the ones left in result. For example, ids 0 rear, 1 front and 2
            // rear are visited as 2, 1, 0, and camera 0 overwrites the rear lists that camera 2
            // wrote. With no cameras the count stays 0 and the loop is skipped.
            cameraIndex = numberOfCameras;
            if (numberOfCameras == 0) {
                cameraIndex = android.hardware.Camera.getNumberOfCameras();
            }

            while(cameraIndex > 0) {
                --cameraIndex;
                result = this.addCameraInfo(cameraIndex, result);
            }
        } catch (JSONException e) {
            Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.", e);
            throw new RiskMinderException(e, 1007, "Exception while preparing String Object which binds all the device DNA details.");
        }

        return result;
    }

    /**
     * Each displayString must stay equal to its matching static key string, because
     * buildJsonWithValue uses the displayString and getCameraInfo uses the key. Every constant
     * starts enabled, and isEnabled is not final, so each method reads it at call time.
     */
    public enum CameraField {
        NUMBER_OF_CAMERAS("numberOfCameras", true),
        REAR_CAM("rearCamera", true),
        FRONT_CAM("frontCamera", true),
        AUTO_FOCUS("autoFocus", true),
        FLASH("flash", true),
        REAR_CAM_SUPPORTED_PICTURE_SIZES("rearCameraSupportedSizes", true),
        REAR_CAM_SUPPORTED_PICTURE_FORMATS("rearCameraSupportedFormats", true),
        FRONT_CAM_SUPPORTED_PICTURE_SIZES("frontCameraSupportedSizes", true),
        FRONT_CAM_SUPPORTED_PICTURE_FORMATS("frontCameraSupportedFormats", true);

        String displayString;
        boolean isEnabled;

        private CameraField(String displayString, boolean isEnabled) {
            this.isEnabled = isEnabled;
            this.displayString = displayString;
        }
    }

    static {
        numberOfCamerasKey = "numberOfCameras";
        rearCameraKey = "rearCamera";
        frontCameraKey = "frontCamera";
        autoFocusKey = "autoFocus";
        flashKey = "flash";
        rearCameraSizesKey = "rearCameraSupportedSizes";
        rearCameraFormatsKey = "rearCameraSupportedFormats";
        frontCameraSizesKey = "frontCameraSupportedSizes";
        frontCameraFormatsKey = "frontCameraSupportedFormats";
    }
}
