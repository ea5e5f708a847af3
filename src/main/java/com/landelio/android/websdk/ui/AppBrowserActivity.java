/*
 * Shows one URL inside a full-screen WebView, with an optional native header styled from the SDK's
 * session header. start() passes the URL as the "extra_domain" intent extra. onCreate then binds
 * the views, fetches SDK and session properties, shows a loading dialog, configures the WebView,
 * reads the extra, styles the header and loads the URL, in that order. The loading dialog and the
 * WebViewClient share sdkProperties: both act only when it exists and disableSDKLoadingPopup() is
 * false, so onPageFinished dismisses the dialog that was shown here. The WebView is destroyed in
 * onDestroy.
 */
package com.landelio.android.websdk.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.landelio.android.websdk.MFSDKMessagingManagerKit;
import com.landelio.android.websdk.MFSDKProperties;
import com.landelio.android.websdk.core.MFSDKHeader;
import com.landelio.android.websdk.core.MFSDKSessionProperties;
import com.landelio.android.websdk.log.Logger;
import com.landelio.android.websdk.storage.PreferenceStore;

import resources.LayoutIdentifiers;
import resources.ViewIdentifiers;

public class AppBrowserActivity extends AppCompatActivity {

  private WebView webView;
  /**
   * Created only by showLoadingDialog; it stays null when properties are missing or the popup is
   * disabled, and onPageFinished checks for that before dismissing.
   */
  private ProgressDialog loadingDialog;
  private MFActionBarView actionBar;

  /**
   * Both property fields stay null if loadSdkProperties catches an exception; the dialog,
   * page-finished and header logic each check for null before reading them.
   */
  private MFSDKSessionProperties sessionProperties;
  private MFSDKProperties sdkProperties;

  /**
   * URL taken from the "extra_domain" extra; it is null when the intent has no extras, and then
   * nothing is loaded.
   */
  private String domain;

  /**
   * The null check covers a WebView that was never bound, since findViewById returns null when the
   * layout has no view with that id.
   */
  private void destroyWebView() {
    if (webView != null) {
      Logger.logObject("Destroying InAppBrowser Webview");
      webView.destroy();
    }
  }

  /**
   * Callers pass the URL to open; it travels as the "extra_domain" extra that readIntentDomain
   * reads back.
   */
  public static void start(Context context, String domain) {
    Intent intent = new Intent(context, AppBrowserActivity.class);
    intent.putExtra("extra_domain", domain);
    context.startActivity(intent);
  }

  private void loadDomain(String domain) {
    // Null or empty values load nothing; only a non-empty string reaches loadUrl.
    if (domain != null && !TextUtils.isEmpty(domain)) {
      Logger.logObject("Loading domain : " + domain);
      webView.loadUrl(domain);
    }
  }

  private void readIntentDomain() {
    // getStringExtra is only reached when some extras exist, and it can still return null if
    // "extra_domain" is absent.
    if (getIntent().getExtras() != null) {
      domain = getIntent().getStringExtra("extra_domain");
    }
  }

  private void loadSdkProperties() {
    // Any exception from the manager kit is logged and swallowed, leaving both properties null;
    // showLoadingDialog and setupHeader then skip their work.
    try {
      sdkProperties = MFSDKMessagingManagerKit.getInstance().getMFSDKProperties();
      sessionProperties = MFSDKMessagingManagerKit.getInstance().getMFSDKSessionProperties();
    } catch (Exception e) {
      Logger.logObject("Failed to get SDK Properties");
    }
  }

  private void bindViews() {
    webView = findViewById(ViewIdentifiers.WEB_VIEW);
    actionBar = findViewById(ViewIdentifiers.ACTION_BAR);
  }

  private void configureWebView() {
    // JavaScript, DOM storage and cookies are on. Universal and cross-file access from file URLs
    // are off, while plain file and content access stay on. Pinch zoom works, but the on-screen
    // zoom buttons are hidden.
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setAllowFileAccess(true);
    settings.setAllowContentAccess(true);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setDomStorageEnabled(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
    webView.setWebChromeClient(new WebChromeClient());
    // Only onPageFinished is overridden. It mirrors showLoadingDialog's condition, so it only
    // touches a dialog that method could have created. It fires for every finished page, and the
    // isShowing check makes later calls no-ops.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        if (sdkProperties != null && !sdkProperties.disableSDKLoadingPopup()) {
          if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        }
      }
    });
  }

  /**
   * Styling runs only when both property objects exist; otherwise the action bar keeps its layout
   * defaults. With the native header enabled, the bar is styled and its right button hidden. Then
   * the stored "showInWebview" value decides: "0" hides the bar, and any other value, including
   * null, shows it.
   */
  private void setupHeader() {
    if (sessionProperties != null && sdkProperties != null) {
      MFSDKHeader header = sessionProperties.getHeader();
      if (header != null && !TextUtils.isEmpty(header.getStatusBarColor())) {
        try {
          // Color.parseColor throws on a malformed colour string; the catch only logs it, so the
          // rest of the header is still styled.
          getWindow().setStatusBarColor(Color.parseColor(header.getStatusBarColor()));
        } catch (Exception e) {
          Logger.debug("Invalid statusbar color!");
        }
      }
      if (sdkProperties.shouldShowNativeHeader()) {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setStyle(header);
        actionBar.hideRightButton();
        PreferenceStore store = PreferenceStore.getInstance(this);
        String show = store.getString("showInWebview");
        if ("0".equals(show)) {
          actionBar.setVisibility(View.GONE);
        } else {
          actionBar.setVisibility(View.VISIBLE);
        }

      } else {
        actionBar.setVisibility(View.GONE);
      }
    }
    // The back listener is attached even when the properties are missing. MFActionBarView reports
    // BACK_BUTTON when it has no header, and that is the only action handled here, through
    // onBackPressed.
    actionBar.setLeftButtonClickListener(new MFActionBarView.ButtonClickListener() {
      @Override
      public void onButtonClick(MFSDKHeader.ButtonAction action, View view) {
        switch (action) {
          case BACK_BUTTON:
            onBackPressed();
            break;
        }
      }

    });
  }

  /**
   * This runs before loadDomain, so a dialog exists by the time onPageFinished fires. It is
   * skipped unless sdkProperties exists and the popup is not disabled.
   */
  private void showLoadingDialog() {
    if (sdkProperties != null && !sdkProperties.disableSDKLoadingPopup()) {
      loadingDialog = new ProgressDialog(this);
      loadingDialog.setMessage("Loading...");
      loadingDialog.show();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIdentifiers.ACTIVITY_APP_BROWSER);
    bindViews();
    loadSdkProperties();
    showLoadingDialog();
    configureWebView();
    readIntentDomain();
    setupHeader();
    loadDomain(domain);
  }

  @Override
  protected void onDestroy() {
    destroyWebView();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    Logger.logObject("Going InAppBrowser in background...");
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    Logger.logObject("Coming InAppBrowser in foreground...");
  }

  @Override
  protected void onStart() {
    super.onStart();
    Logger.logObject("Starting InAppBrowser...");
  }

  @Override
  protected void onStop() {
    super.onStop();
    Logger.logObject("Stopping InAppBrowser");
  }
}
