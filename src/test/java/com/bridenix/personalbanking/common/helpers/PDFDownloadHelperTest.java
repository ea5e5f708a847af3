/*
 * Checks the permission-gated download path of PDFDownloadHelper. Without storage permission, the
 * call asks the activity for it using the caller's request code. Once read and write storage are
 * both granted, the same call hands exactly one request to the system DownloadManager.
 */
package com.bridenix.personalbanking.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;

import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PDFDownloadHelperTest {
    private final StayTunedActivity activity = Robolectric.buildActivity(StayTunedActivity.class).setup().get();

    @Test
    public void asksForStorageFirstThenQueuesTheDownload() {
        PDFDownloadHelper.checkPermissionAndDownloadPDF("http://127.0.0.1/claim_form.pdf", activity, 7);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code 7 comes back unchanged, so a screen's permission-result callback can
        // match its own request.
        assertEquals(7, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Both storage permissions are granted at application level, so the second call skips the
        // permission request and goes straight to queuing the download.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PDFDownloadHelper.checkPermissionAndDownloadPDF("http://127.0.0.1/claim_form.pdf", activity, 7);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }
}
