/*
 * Shows a web page in a WebView, taking its address from the "URL" intent extra and finishing the
 * activity when that extra is missing. onCreate configures the view, then installs a WebViewClient
 * that drives the progress dialog and decides where each link goes, and a WebChromeClient that
 * routes page console output to PbLogger and turns page geolocation and microphone requests into
 * Android runtime permission requests. The two clients share the page-started flag, so the dialog
 * is hidden only once a load has begun. Runtime permission answers come back through
 * onRequestPermissionsResult, which reloads the page so it can ask again.
 */
package com.bridenix.personalbanking.home.views

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.databinding.ActivityPclowebViewBinding

class PCLOWebViewActivity : AbstractActivity() {
    /**
     * Assigned in onCreate before any client is installed; onRequestPermissionsResult relies on it
     * already being set.
     */
    private lateinit var bindingView: ActivityPclowebViewBinding;
    /**
     * Set in onPageStarted and never cleared, so once any load has begun, every later
     * onPageFinished hides the dialog; a finish callback that comes before any start leaves the
     * dialog showing.
     */
    private var webviewPageStarted = false;
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, com.bridenix.personalbanking.R.drawable.ic_fab_background_registration,
        ))
        bindingView = ActivityPclowebViewBinding.inflate(layoutInflater)
        val view: View = bindingView.root
        setContentView(view)
        setupToolbar(bindingView.toolbarLayout.toolbar, com.bridenix.personalbanking.R.drawable.ic_back_white, getString(
            com.bridenix.personalbanking.R.string.logount_txt));
        setToolBarTitle(getString(R.string.you_re_going_to_fab_s_official_website))
        enableBackNavigation()
        // Passing the same flag as value and mask turns on hardware acceleration for this window
        // only, which the hardware layer set on the WebView below needs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // A null extra skips parsing here and makes the end of onCreate call finish() instead of
        // loading anything.
        val URL = intent.getStringExtra("URL")




        val uri = try {
            if (URL != null) {
                Uri.parse(URL)
            } else {
                null
            }
        } catch (e: Exception) {
            PbLogger.e(PCLOWebViewActivity::class.java.simpleName,
                e.localizedMessage ?: "Error"
            )
            null
        }
        // Pages may run JavaScript, use DOM and database storage, open windows from script and
        // play media without a tap; wide viewport plus overview mode scales wide pages to fit the
        // screen width.
        bindingView.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            pluginState = WebSettings.PluginState.ON
            setGeolocationEnabled(true)
        }
        bindingView.webView.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // Shown before the first load; it is hidden in onPageFinished once a page has started, or
        // in onReceivedError.
        showProgresDialog()


        // Captured by the WebViewClient below for host comparisons on every navigation.
        val homeUri = uri

        bindingView.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (webviewPageStarted) {
                    hideProgressDialog()
                }
                // Every finished URL is logged through the error-level call.
                PbLogger.e("URL", url)
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                webviewPageStarted = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This callback also fires for failed subresources, so one broken image can hide
                // the dialog while the main page is still loading.
                hideProgressDialog()
            }

            // Every path returns true, so the WebView never follows a link on its own; each link
            // is loaded explicitly with loadUrl, handed to another app, or dropped.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                if (url.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        intent.removeFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )
                        val packageManager = packageManager
                        val info = intent.resolveActivity(packageManager)
                        if (info != null) {
                            startActivity(intent)
                            return true
                        }
                        // With no matching app, the page's browser_fallback_url extra is loaded in
                        // this WebView; if that is absent too, or parsing threw, nothing navigates
                        // and true is returned.
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) {
                            view?.loadUrl(fallbackUrl)
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Compare hosts: stay in WebView only if host matches original
                    if (request != null) {
                        if (homeUri != null) {
                            if (request?.url?.host.equals(homeUri?.host)) {
                                // Same domain, load inside WebView
                                view?.loadUrl(url)
                                return true
                            } else {
                                // Different domain, open in external browser
                                val intent = Intent(Intent.ACTION_VIEW, request.url)
                                try {
                                    // With no app able to view the link, the error is only logged;
                                    // true is still returned, so the page stays where it is.
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    PbLogger.e(PCLOWebViewActivity::class.java.simpleName, e.localizedMessage ?: "Error")
                                }
                                return true
                            }
                        }
                    }
                    // Reached when the request or homeUri is null, so the link loads inside the
                    // WebView without a host check.
                    view?.loadUrl(url)
                }
                return true
            }
        }
        bindingView.webView.webChromeClient =
            object : WebChromeClient() {
                var LOG_TAG = "Console"
                // Drops console noise: messages containing either of the two format-marker
                // strings, and messages that equal "[object Object]" or "console.groupEnd" in any
                // letter case.
                fun isValidMsg(msg: String): Boolean {
                    if (msg.contains("%cresult %c")) return false
                    if (msg.contains("%cnative %c")) return false
                    if (msg.equals("[object Object]", ignoreCase = true)) return false
                    return if (msg.equals(
                            "console.groupEnd",
                            ignoreCase = true
                        )
                    ) false else true
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    if (consoleMessage.message() == null) return true
                    val msg = consoleMessage.message()
                    if (!isValidMsg(msg)) return true
                    val error =
                        String.format(
                            "File: %s - Line %d - Msg: %s",
                            consoleMessage.sourceId(),
                            consoleMessage.lineNumber(), consoleMessage.message()
                        )
                    val level: String = consoleMessage.messageLevel().name
                    if ("ERROR".equals(level, ignoreCase = true)) PbLogger.e(LOG_TAG, error, null) else if ("WARNING".equals(
                            level,
                            ignoreCase = true
                        )
                    ) PbLogger.w(LOG_TAG, error) else if ("TIP".equals(
                            level,
                            ignoreCase = true
                        )
                    ) PbLogger.d(LOG_TAG, error) else PbLogger.i(LOG_TAG, error)
                    return true
                }

                // When ACCESS_FINE_LOCATION is already held, the origin is allowed and retain=true
                // tells the WebView to remember that choice for it. Otherwise both rationale
                // branches make the same runtime request and the callback is not invoked for this
                // prompt; the reload in onRequestPermissionsResult lets the page ask again, and a
                // later prompt can take the granted branch.
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    // Check if permission is already granted
                    if (ContextCompat.checkSelfPermission(this@PCLOWebViewActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        // Permission is not granted, we need to request it
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this@PCLOWebViewActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // The user has previously denied the permission, request it again
                            ActivityCompat.requestPermissions(
                                this@PCLOWebViewActivity,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                LOCATION_PERMISSION_REQUEST_CODE
                            )
                        } else {
                            // You can directly ask for the permission
                            ActivityCompat.requestPermissions(
                                this@PCLOWebViewActivity,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                LOCATION_PERMISSION_REQUEST_CODE
                            )
                        }
                    } else {
                        // If permission is granted, allow the page to access geolocation
                        callback!!.invoke(origin, true, true)
                    }
                }

                // Scans the requested resources and acts only on the first audio-capture entry. If
                // RECORD_AUDIO is held, only audio is granted, so a request for [video, audio]
                // gets audio alone. If it is not held, a runtime request is made and this request
                // is left neither granted nor denied. A request with no audio entry is denied.
                override fun onPermissionRequest(request: PermissionRequest) {
                   val context:Activity = this@PCLOWebViewActivity

                    // Check if permissions are granted for the required resources
                    val permissions = request.resources
                    for (permission in permissions) {
                        if (permission == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                            // Check if RECORD_AUDIO permission is granted
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                                == PackageManager.PERMISSION_GRANTED) {
                                // Grant permission for audio capture
                                request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                            } else {
                                // Request permission from the user
                                if (context.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                                    // Request the permission
                                    ActivityCompat.requestPermissions(
                                        context,
                                        arrayOf(Manifest.permission.RECORD_AUDIO),
                                        AUDIO_PERMISSION_REQUEST_CODE
                                    )
                                } else {
                                    // No explanation needed, we can request the permission directly
                                    ActivityCompat.requestPermissions(
                                        context,
                                        arrayOf(Manifest.permission.RECORD_AUDIO),
                                        AUDIO_PERMISSION_REQUEST_CODE
                                    )
                                }
                            }
                            // Ends the scan, so resources after the first audio entry are never
                            // looked at.
                            return
                        }
                    }
                    // Deny the request when no audio capture was asked for
                    request.deny()
                }
                // Only delegates; no pending request is stored here, so nothing needs undoing.
                override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                    super.onPermissionRequestCanceled(request)
                }
            }
        // Runs after both clients are installed, so the first load already goes through the
        // routing and progress handling above.
        if (URL != null) {
            bindingView.webView.loadUrl(URL)
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Request codes tell this activity's own runtime permission results apart in
         * onRequestPermissionsResult.
         */
        private const val AUDIO_PERMISSION_REQUEST_CODE = 1
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The page is reloaded whether the permission was granted or denied; after a denial, the
        // page's next request goes through the same request path again.
        if (requestCode == AUDIO_PERMISSION_REQUEST_CODE || requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            bindingView.webView.reload()
        }
    }

    /**
     * Overrides the base-class hook with a fixed true.
     */
    override fun isUplift(): Boolean {
        return true
    }
}
