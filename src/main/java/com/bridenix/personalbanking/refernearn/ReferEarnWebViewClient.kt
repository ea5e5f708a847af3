/*
 * Supplies a WebViewClient whose URL-override decision and page-finished handling are native,
 * keeping the ReferEarnActivity it was constructed for.
 */
package com.bridenix.personalbanking.refernearn

import android.webkit.WebView
import android.webkit.WebViewClient
import csnogznemu.Loader

class ReferEarnWebViewClient(private val activity: ReferEarnActivity) : WebViewClient() {
    override external fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
    override external fun onPageFinished(view: WebView?, url: String?)

    companion object {
        // Runs once at class initialisation, before either native override can be called.
        init {
            Loader.l(-1996913254)
        }
    }

}
