/*
 * Checks how GHmsUtils.getPushServer picks between "FCM" and "HMS" from the packages installed on
 * the Robolectric device. With neither package it answers "FCM", and with com.huawei.hwid alone it
 * answers "HMS". Adding com.google.android.gms turns it back to "FCM", so that package takes
 * priority.
 */
package com.bridenix.personalbanking.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GHmsUtilsTest {

    /**
     * A bare PackageInfo holding only the package name is enough for getPushServer to treat the
     * package as installed.
     */
    private void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void pushGoesThroughHuaweiOnlyWithoutGooglePlayServices() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("FCM", GHmsUtils.getPushServer(context));
        install(context, "com.huawei.hwid");
        assertEquals("HMS", GHmsUtils.getPushServer(context));
        install(context, "com.google.android.gms");
        assertEquals("FCM", GHmsUtils.getPushServer(context));
    }
}
