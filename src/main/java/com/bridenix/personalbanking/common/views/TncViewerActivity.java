/*
 * Activity that shows a fixed terms-and-conditions page in a WebView inflated from the
 * activity_tnc_webview layout.
 */
package com.bridenix.personalbanking.common.views;

import android.os.Bundle;
import android.webkit.WebView;

import com.appdynamics.eumagent.runtime.c_2;
import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;

public class TncViewerActivity extends AbstractActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnc_webview);
        // findViewById returns null if the layout has no view with this id, and the next lines
        // would then fail.
        WebView myWebView = (WebView) findViewById(R.id.webview);
        c_2.d(myWebView);
        // The address is hard-coded, and nothing from the launching intent is read, so showing
        // another page takes a code change.
        myWebView.loadUrl("https://online.bank.example/corporate/TermsConditions.html");
    }
}
