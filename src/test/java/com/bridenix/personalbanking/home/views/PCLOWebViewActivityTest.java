package com.bridenix.personalbanking.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PCLOWebViewActivityTest {

    @Before
    public void prefs() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            // The remaining answers describe a tapped main-frame GET with no headers.
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void keepsTheSitesOwnPagesAndSendsOthersOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCLOWebViewActivity.class)
                .putExtra("URL", "http://127.0.0.1/pclo/home");
        PCLOWebViewActivity activity = Robolectric.buildActivity(PCLOWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/pclo/home", shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Both URLs return true, so the WebView never navigates on its own. The client loads the
        // in-site link into the same WebView itself and sends the other one out.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1/pclo/offers")));
        assertEquals("http://127.0.0.1/pclo/offers", shadowOf(webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://localhost/elsewhere")));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://localhost/elsewhere", out.getDataString());
    }

    @Test
    public void withoutAnAddressItCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCLOWebViewActivity.class);
        // With no URL extra, the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(PCLOWebViewActivity.class, intent).setup().get().isFinishing());
    }
}
