/*
 * OpenCV's Android loader under its obfuscated name (a_2.a() = OpenCVLoader.initDebug()): loads
 * the natives that org.openpnp:opencv ships for this machine (x86 or Arm) and says whether that
 * worked.
 */
package org.opencv.android;

public final class a_2 {
    private a_2() {
    }

    public static boolean a() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
