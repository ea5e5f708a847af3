/*
 * A WebViewClient base that takes a pinning config and builds an OkHttp client pinned to the
 * config's host when it is constructed. Request interception is handed to the default
 * WebViewClient whether or not pinning is enabled.
 */
package com.landelio.android.websdk.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public abstract class PinnedWebViewClient extends WebViewClient {


    private OkHttpClient client;
    private PinningConfig config;
    private boolean pinningEnabled;

    public PinnedWebViewClient(PinningConfig pinningConfig, boolean isSslEnabled) {
        pinningEnabled = isSslEnabled;
        config = pinningConfig;
        // The config must not be null, and the pinned client is built eagerly here rather than on
        // the first request.
        client = PinnedClientFactory.createClient(config.getHost(), config.getPins());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
       if(!pinningEnabled){
           return super.shouldInterceptRequest(view, request);
       }

       return super.shouldInterceptRequest(view, request);
    }

    /**
     * Immutable holder for the host and its pins. The getters are package-private and return the
     * stored array itself, so only code in this package reads the pins.
     */
    public final static class PinningConfig {
        private final String host;
        private final String[] pins;
        private final ArrayList domains;

        public PinningConfig(String host, ArrayList domains, String[] pins) {
            this.host = host;
            this.domains = domains;
            this.pins = pins;
        }

        String[] getPins() {
            return pins;
        }

        String getHost() {
            return host;
        }
    }

}
