/*
 * Starts FabCategoryWebViewActivity with a category token and checks its toolbar title and that
 * JavaScript is enabled. It also checks that the progress dialog stays up until a page load has
 * both started and finished. The page events are called directly on the activity's WebViewClient,
 * so the test controls their order.
 */
package com.bridenix.personalbanking.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        // The latest dialog is the progress dialog shown during setup.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A finish with no start before it leaves the dialog showing, so dismissal needs
        // onPageStarted to have run first.
        client.onPageFinished(webView, "http://127.0.0.1/category");
        assertTrue(progress.isShowing());
        client.onPageStarted(webView, "http://127.0.0.1/category", null);
        client.onPageFinished(webView, "http://127.0.0.1/category");
        assertFalse(progress.isShowing());
    }
}
