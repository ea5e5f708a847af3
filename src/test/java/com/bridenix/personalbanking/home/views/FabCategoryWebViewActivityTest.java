package com.bridenix.personalbanking.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.utils.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class FabCategoryWebViewActivityTest {

    @Test
    public void showsProgressUntilThePageHasLoaded() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FabCategoryWebViewActivity.class)
                .putExtra("CategoryToken", "t0k");
        FabCategoryWebViewActivity activity =
                Robolectric.buildActivity(FabCategoryWebViewActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.pb_toolbar);
        assertEquals(activity.getString(R.string.account_fab_category_term_card), toolbar.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webview_url);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "http://127.0.0.1/category");
        assertTrue(progress.isShowing());
        client.onPageStarted(webView, "http://127.0.0.1/category", null);
        client.onPageFinished(webView, "http://127.0.0.1/category");
        assertFalse(progress.isShowing());
    }

    @Test
    public void grantingBothStoragePermissionsStartsTheStoredDownload() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        FabCategoryWebViewActivity activity = Robolectric.buildActivity(FabCategoryWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview_url);
        // On this SDK the listener downloads at once; the grant then replays the stored request.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1/a.pdf", "agent",
                "attachment; filename=a.pdf", "application/pdf", 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        int before = downloads.getRequestCount();
        activity.onRequestPermissionsResult(0, PermissionUtils.getReadWritePermissions(),
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(before + 1, downloads.getRequestCount());
    }
}
