/*
 * Shows a web page in a WebView by posting a token to a URL derived from the intent's CategoryUrl
 * extra, and saves files the page offers into the public Downloads folder. A progress dialog is
 * shown before loading and is hidden when a started page finishes or when any load error occurs.
 * PDFDownloadListener stores each download request in activity fields. That lets
 * onRequestPermissionsResult replay the request when storage permission has to be asked for first
 * on older Android versions.
 */
package com.bridenix.personalbanking.home.views

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.utils.PermissionUtils
import encoding.StringBytes

class FabCategoryWebViewActivity : AbstractActivity() {
    private lateinit var webView: WebView
    /**
     * onPageStarted sets this and nothing resets it; onPageFinished hides the progress dialog only
     * once it is true.
     */
    private var webviewPageStarted = false
    private var downloadUrl: String? = null

    /**
     * Together with downloadUrl, these three fields hold the last download request so it can be
     * retried after the permission prompt.
     */
    private var mUserAgent: String? = null
    private var mContentDisposition: String? = null
    private var mType: String? = null

    override fun isUplift(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fab_category_webview)
        setupToolbar(findViewById<Toolbar>(R.id.pb_toolbar), R.drawable.blue_back_arrow, getString(R.string.close))
        setToolBarTitle(getString(R.string.account_fab_category_term_card))
        enableBackNavigation()
        loadUrl(intent.getStringExtra("CategoryUrl"), intent.getStringExtra("CategoryToken"))

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrl(categoryUrl: String?, token: String?) {
        showProgresDialog()
        webView = findViewById(R.id.webview_url)
        webView.settings.javaScriptEnabled = true
        // The base keeps everything up to and including the first "?", and the rest starts after
        // the first "&", which drops the first query parameter. For example, "h/p?a=1&b=2" gives
        // "h/p?" plus "b=2", that is "h/p?b=2". With no "?" the base is empty, and with no "&" the
        // whole URL is appended.
        val baseUrl = categoryUrl?.substring(0, categoryUrl.indexOf("?") + 1)
        val url = categoryUrl?.substring(categoryUrl.indexOf("&") + 1)
        val postUrl = baseUrl + url
        val postData = "token=$token"
        webView.setDownloadListener(PDFDownloadListener(this))
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (webviewPageStarted) hideProgressDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webviewPageStarted = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                hideProgressDialog()
            }
        }
        // Nothing is posted when the CategoryUrl extra is missing; otherwise StringBytes turns the
        // token form body into bytes and it is sent as a POST.
        if (categoryUrl != null) webView.postUrl(
            postUrl,
            StringBytes.getBytes(postData, "base64")
        )
    }

    inner class PDFDownloadListener(val activity: FabCategoryWebViewActivity) : DownloadListener {

        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            downloadUrl = url
            mUserAgent = userAgent
            mContentDisposition = contentDisposition
            mType = mimetype

            // Permission is requested only when the read/write permissions are missing and the
            // device is below API 33; on API 33 and above, or when permission is already granted,
            // the download starts at once.
            if (!PermissionUtils.hasPermissions(activity, *PermissionUtils.getReadWritePermissions()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    activity,
                        PermissionUtils.getReadWritePermissions(),
                    0
                )
            } else startDownloading(url, userAgent, contentDisposition, mimetype)
        }
    }

    private fun startDownloading(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?
    ) {
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val request = DownloadManager.Request(Uri.parse(url))
        // Copies the WebView's cookies for this URL so the system DownloadManager sends the same
        // session as the page.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
        request.addRequestHeader("User-Agent", userAgent)
        request.setDescription("File is being Downloaded...")
        request.setTitle(filename)
        request.setMimeType(mimetype)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file is saved in the public Downloads directory under a name guessed from the URL,
        // content disposition and MIME type.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            filename
        )
        val dm =
            getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resumes the stored download only when results arrive and every one is granted; a
        // denial leaves nothing downloaded.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            startDownloading(downloadUrl, mUserAgent, mContentDisposition, mType)
    }
}
