/*
 * Hosts a chat web client in a WebView and bridges it to native Android features such as voice,
 * storage, location, push and dialogs. onCreate copies launch extras into static fields, validates
 * properties, runs tamper and root checks, sets up the WebView with its chrome, download and
 * pinned clients, and then encrypts customer and session ids through RsaKeyTask, runs SafetyNet
 * attestation, or loads the page directly through reloadWebSdk. Page script calls native code
 * through JsBridge, registered as "MFJSInterface". When the page reports it has rendered, the
 * activity answers with the JSON from buildInitJson, which includes stored history, device,
 * analytics and user data. SpeechManager events reach the page through voiceListener, while
 * lifecycle callbacks pause and resume speech, register receivers, and reload the page after a
 * long absence. Permission requests use codes 1 for audio, 2 for location and 3 for storage, and
 * onRequestPermissionsResult matches on the same codes.
 */
package com.landelio.android.websdk.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landelio.android.push.MFNotification;
import com.landelio.android.push.NotificationData;
import com.landelio.android.push.NotificationHelper;
import com.landelio.android.push.fcm.MFFirebaseInstanceIdWrapper;
import com.landelio.android.voice.JSExecutor;
import com.landelio.android.voice.JSFunction;
import com.landelio.android.voice.JSFunctionProvider;
import com.landelio.android.voice.JSInterface;
import com.landelio.android.voice.SpeechManager;
import com.landelio.android.voice.listener.MFVoiceSDKListener;
import com.landelio.android.websdk.InvalidPropertyException;
import com.landelio.android.websdk.MFLogoutListener;
import com.landelio.android.websdk.MFSDKMessagingManagerKit;
import com.landelio.android.websdk.MFSDKProperties;
import com.landelio.android.websdk.MFSearchResponseModel;
import com.landelio.android.websdk.core.MFSDKHeader;
import com.landelio.android.websdk.core.MFSDKSessionProperties;
import com.landelio.android.websdk.injection.MfSdkUIProvider;
import com.landelio.android.websdk.injection.ServiceLocator;
import com.landelio.android.websdk.log.Logger;
import com.landelio.android.websdk.model.WebConfig;
import com.landelio.android.websdk.net.RsaKeyTask;
import com.landelio.android.websdk.net.UrlBuilder;
import com.landelio.android.websdk.secure.SafetyNetChecker;
import com.landelio.android.websdk.storage.DialogMessage;
import com.landelio.android.websdk.storage.LocalizedStrings;
import com.landelio.android.websdk.storage.MessageRecord;
import com.landelio.android.websdk.storage.MessageStorage;
import com.landelio.android.websdk.storage.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resources.LayoutIdentifiers;
import resources.ViewIdentifiers;

public class ChatActivity extends Activity {
private static final String TAG = ChatActivity.class.getSimpleName();

/**
 * The launch parameters live in static fields, so they outlive any one instance and each onCreate
 * overwrites them from its intent. buildInitJson, reloadWebSdk and the RSA step read them from
 * here.
 */
private static MFSDKSessionProperties sessionProperties;
private static String botId;

private static String domain;

private static boolean analyticsEnabled;

private static String analyticsProvider;

private static String analyticsId;

private static ArrayList analyticsCrossDomains;

private static String speechApiKey = "";

/**
 * Taken from the "extra_handler" parcelable in onCreate. JsBridge keeps its own copy of whatever
 * value this held when the bridge was built.
 */
private static MfSdkUIKit.MessageListener messageListener;

/**
 * Held while searchReceiver posts the SSL-result runnable, so posts from concurrent broadcasts are
 * queued one at a time.
 */
private static final Object lock = new Object();

private MFActionBarView actionBar;

private WebView webView;

private ProgressDialog progressDialog;

private SpeechManager speechManager;

/**
 * Cached copy of the "native_voice_offline" preference. The Allow button of the consent dialog
 * stores true, and voiceSdkStartSpeechRecognition reads the value back.
 */
private boolean nativeVoiceOffline;

/**
 * Null until onCreate builds it. onRestart and the storage-permission result call
 * createPDFFromBase64 through it to replay a pending PDF save.
 */
private JsBridge jsBridge = null;

private WebChromeClient chromeClient;

/**
 * Origin and callback of a geolocation prompt that is waiting on permission request code 2. Both
 * are cleared at the start of every new prompt, so only the latest prompt is answered.
 */
private String locationOrigin;

private GeolocationPermissions.Callback locationCallback;

/**
 * Pending WebView file-chooser callback. onActivityResult answers it with the chosen files, and it
 * is answered with null when a newer chooser replaces it or the pick is cancelled.
 */
private ValueCallback fileChooserCallback;

/**
 * The last PDF payload and name are kept even when the save stops early, so the permission-result
 * path and onRestart can replay the call with the same arguments.
 */
private String pdfBase64;

private String pdfFileName;

private String fileProviderAuthority;

/**
 * Set in onPause and cleared in onResume once a pending notification has been delivered. While it
 * is true, sendNotificationDetails tags the payload with "nTrigger":"touch".
 */
private boolean inBackground = false;

LocalizedStrings messageRepository;

private DrawerLayout drawerLayout;

private LinearLayout contentLayout;

/**
 * Captured in onStart from MfSdkUIKit and delivered in onResume only if the activity had been
 * paused in between.
 */
private NotificationData pendingNotification;

/**
 * -1 means no pause has been recorded. onPause stores the wall-clock millis, and onResume compares
 * against them and then resets to -1.
 */
private long backgroundTimestamp = -1;

/**
 * Built once and then reused by both onBackPressed and closeOrConfirmExit, so a reused dialog
 * keeps the confirm action of whichever method created it.
 */
private AlertDialog exitDialog;

/**
 * The field becomes true only when history storage is switched on and a customer id exists, as
 * checked in initHistoryStorage.
 */
private boolean historyEnabled = false;

/**
 * Set by buildInitJson when storage held no messages at start. setHybridSessionMessages then skips
 * recording a deletion cut-off.
 */
private boolean historyExhausted = false;

/**
 * Counts the outgoing message saves in this launch. Only the first one, at count 0, records the
 * deletion time.
 */
private int newSessionMessageCount = 0;

/**
 * Paging cursor for history. buildInitJson sets it to the last record of the first page, and
 * getHistoryMessages moves it to the last record of each later page. Its time bounds the next
 * count and fetch.
 */
private MessageRecord lastHistoryMessage = null;

/**
 * Forwards SpeechManager callbacks to websdk functions through JSFunctionProvider and JSExecutor.
 * A missing script function silently drops the event. Four of the callbacks share syncLock, so
 * their window-flag changes and script posts do not interleave, while onInitialise and onError run
 * without it.
 */
private MFVoiceSDKListener voiceListener = new MFVoiceSDKListener() {
	private final Object syncLock = new Object();

	@Override
	public void onSpeechHint(String[] hints) {
		synchronized (syncLock) {

			JSFunction jsFnc = JSFunctionProvider
					.provideJSFunction("websdk.voiceSdkOnSpeechHint(param1)");
			if (jsFnc == null)
				return;

			// The hints become a JSON array, and each double quote is backslash-escaped before the
			// value goes into the script. For example, yes and no become [\"yes\",\"no\"].
			jsFnc.setParam1(new JSONArray(Arrays.asList(hints)).toString()
					.replace("\"", "\\\""));
			JSExecutor.execute(webView, jsFnc);

		}

	}

	@Override
	public void onStateChanged(String state) {

		synchronized (syncLock) {
			// The screen stays on only while listening or speaking; any other state clears the
			// flag. This runs before the voiceReady check, so the flag tracks state even before
			// the page has sent its voice config.
			if (state.equals("state_listening")
					|| state.equals("state_speaking")) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
			// voiceReady turns true in voiceSdkInitialise. State changes that arrive before that
			// are not forwarded to the page.
			if (!voiceReady) {
				return;
			}
			JSFunction jsFnc = JSFunctionProvider
					.provideJSFunction("websdk.voiceSdkOnStateChange(param1)");
			if (jsFnc == null)
				return;

			jsFnc.setParam1(state);
			JSExecutor.execute(webView, jsFnc);

		}

	}

	@Override
	public void onSpeechRecognised(String text) {

		synchronized (syncLock) {
			JSFunction jsFnc = JSFunctionProvider
					.provideJSFunction("websdk.voiceSdkOnSpeechRecognise(param1)");
			if (jsFnc == null) {
				return;
			}
			try {
				JSONObject object = new JSONObject();
				// Final and intermediate results go to the same page function and differ only in
				// isFinal. Here isFinal is true, and onSpeechIntermediate sends false.
				object.put("isFinal", true);
				object.put("text", text);
				jsFnc.setParam1(object.toString().replace("\"", "\\\""));
				JSExecutor.execute(webView, jsFnc);
			} catch (Exception ex) {
				Logger.debug("Failed to execute websdk.voiceSdkOnSpeechRecognise(param1)");

			}

		}

	}

	@Override
	public void onSpeechIntermediate(String text) {
		synchronized (syncLock) {
			JSFunction jsFnc = JSFunctionProvider
					.provideJSFunction("websdk.voiceSdkOnSpeechRecognise(param1)");
			if (jsFnc == null) {
				return;
			}
			try {
				JSONObject object = new JSONObject();
				object.put("isFinal", false);
				object.put("text", text);
				jsFnc.setParam1(object.toString().replace("\"", "\\\""));
				JSExecutor.execute(webView, jsFnc);
			} catch (Exception ex) {
				Logger.debug("Failed to execute websdk.voiceSdkOnSpeechRecognise(param1)");

			}

		}
	}

	@Override
	public void onInitialise(boolean status) {

		JSFunction jsFnc = JSFunctionProvider
				.provideJSFunction("websdk.voiceSdkOnInitialise(param1)");
		if (jsFnc == null)
			return;

		try {
			jsFnc.setParam1(String.valueOf(status));
			JSExecutor.execute(webView, jsFnc);
		} catch (Exception ex) {
			Logger.debug("Failed to execute websdk.voiceSdkOnInitialise(param1)");

		}

	}

	@Override
	public void onAmplitudeChange(int amplitude) {
		// NooP
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		Logger.debug("Something went wrong in VoiceSdk");
		Logger.debug("ErrorCode = " + errorCode + ", ErrorMessage = " + errorMessage);
		JSFunction jsFnc = JSFunctionProvider
				.provideJSFunction("websdk.voiceSdkOnError(param1, param2)");
		if (jsFnc == null) {
			return;
		}

		// The integer code and the message become the two arguments of websdk.voiceSdkOnError.
		jsFnc.setParam1(errorCode);
		jsFnc.setParam2(errorMessage);
		JSExecutor.execute(webView, jsFnc);

	}
};

private boolean voiceReady;

private boolean pendingFinish = false;

private boolean resumed = false;

/**
 * Falls back to "en" when no session properties are loaded yet, so dialog strings and URLs always
 * get a language.
 */
final String getLanguageCode() {
	if (sessionProperties != null) {
		return sessionProperties.getLanguageCode();
	}
	return "en";
}

/**
 * Any exception from the messaging kit is swallowed and turned into null.
 */
private static MFSDKProperties getMfSdkProperties() {
	try {
		return MFSDKMessagingManagerKit.getInstance()
				.getMFSDKProperties();
	} catch (Exception ex) {
		return null;
	}

}

private boolean hasRecordAudioPermission() {
	return (ContextCompat.checkSelfPermission(this,
			Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
}

/**
 * Both the coarse and the fine permission must be held, matching the pair requested under code 2.
 */
private boolean hasLocationPermission() {
	return ContextCompat.checkSelfPermission(this,
			Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(this,
					Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
}

/**
 * Both read and write must be held, matching the pair requested under code 3.
 */
private boolean hasStoragePermission() {
	return ContextCompat.checkSelfPermission(this,
			Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
}

/**
 * Becomes true once RsaKeyTask has replaced the customer and session ids with ciphertext.
 * onSaveInstanceState stores it, so a recreated activity restored with it does not request
 * encryption again.
 */
private boolean sessionEncrypted = false;

/**
 * Turns on local message history and prunes old rows. The local historyEnabled shadows the field,
 * and only the this. assignment changes the field. With no customer id, the MFSDK9 dialog finishes
 * the activity when dismissed, but onCreate carries on in the meantime.
 */
private void initHistoryStorage() {
	try {
		boolean historyEnabled = MFSDKMessagingManagerKit.getInstance().getMFSDKProperties()
				.isHistoryMessageEnable();
		if (!historyEnabled) {
			return;
		}

		String customerId = getCustomerId();

		if (customerId == null) {
			UiUtils.showSingleButtonDialog(this,messageRepository.getDialogStrings(getLanguageCode(), "MFSDK9"),
					(dialog, which) -> {
						dialog.dismiss();
						finish();
					}
			);

			Logger.logObject("DB is not created as customer information is not passed");
			return;
		}

		this.historyEnabled = true;

		MessageStorage.getInstance(this).configure(null, customerId);

	} catch (Exception ex) {
		Logger.debug(TAG, "Exception in creating DB");
		Logger.debug(TAG, ex.getMessage());
		return;
	}


	// The prune step runs only after storage was configured. A cut-off time recorded by
	// setHybridSessionMessages in an earlier launch deletes older messages and then removes the
	// key.
	try {
		PreferenceStore pdefStore = PreferenceStore.getInstance(this);
		String time = pdefStore.getString("Delete_Message_Time");
		if (time != null && time.length() > 0) {
			// The pattern reads back the Date.toString form that setHybridSessionMessages stored.
			// If parsing fails, the exception is swallowed and the key stays, so the prune is
			// tried again on the next launch.
			SimpleDateFormat formatter  = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US);
			Date date = formatter.parse(time);
			MessageStorage.getInstance(this).deleteMessagesBefore(date);
			PreferenceStore.getInstance(this).remove2("Delete_Message_Time");
		}
	} catch (Exception ex) {

	}
}

/**
 * Handler names passed into the pinning config next to the domain authority and the SSL pins.
 */
private ArrayList getSupportedHandlers() {
	ArrayList handlers = new ArrayList();
	handlers.add("init");
	handlers.add("authMessage");
	return handlers;
}

/**
 * Script URL whose load failure, reported in onReceivedError or onReceivedHttpError, brings up the
 * MFSDK8 dialog that finishes the activity.
 */
private String getSslCheckUrl() {
	return domain + "/js/mobileandroid.js";
}

/**
 * A prefix match alone is not enough; the parsed authority must also equal the domain's. A URL on
 * a host whose name merely begins with the domain's host has a different authority, so it is sent
 * to an external app instead of staying in the WebView.
 */
private boolean isFirstPartyUrl(String url) {
	return url.startsWith(domain)
			&& TextUtils.equals(Uri.parse(url).getAuthority(), Uri.parse(domain).getAuthority());
}



/**
 * Pins apply to the authority of the configured domain, so a domain with an explicit port keeps
 * that port in the authority.
 */
private PinnedWebViewClient.PinningConfig buildSslConfig() {
	String authority = Uri.parse(getMfSdkProperties().getDomain()).getAuthority();
	PinnedWebViewClient.PinningConfig config = new PinnedWebViewClient.PinningConfig(authority,
			getSupportedHandlers(), getMfSdkProperties().getSslPins());
	return config;
}

/**
 * The result is true only for a non-null, non-empty workspace id. It decides between the plain and
 * the anchored page URL and whether botId goes into the init data.
 */
private boolean hasWorkspaceId() {
	return getMfSdkProperties().getWorkspaceId() != null
			&& !getMfSdkProperties().getWorkspaceId().isEmpty();
}

/**
 * Shows the localized dialog for the given code, and dismissing it always finishes the activity.
 */
private void showErrorDialog(String errorCode) {
	UiUtils.showSingleButtonDialog(this,messageRepository.getDialogStrings(
			getLanguageCode(), errorCode),
			(dialog, which) -> {
				dialog.dismiss();
				finish();
			});

}

/**
 * Set when the user leaves for app settings from the storage dialog, and consumed in onRestart.
 */
private boolean pendingStoragePdf = false;
/**
 * Set when createPDFFromBase64 has to request storage permission, and consumed by the code 3
 * branch of onRequestPermissionsResult.
 */
private boolean pendingLocationPdf = false;

/**
 * Request code 3 is matched in onRequestPermissionsResult, and both grants are required there.
 */
private void requestStoragePermission() {
	ActivityCompat.requestPermissions(this,
			new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
}

/**
 * Request code 2 is matched in onRequestPermissionsResult to answer the saved geolocation
 * callback.
 */
private void requestLocationPermission() {
	ActivityCompat.requestPermissions(this,
			new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2);
}

/**
 * Request code 1 is matched in onRequestPermissionsResult. The result handler does not restart
 * recognition, so the page has to ask again.
 */
private void requestRecordAudioPermission() {
	ActivityCompat.requestPermissions(this,
			new String[] {Manifest.permission.RECORD_AUDIO}, 1);
}

/**
 * Registered in onStart and unregistered in onStop, so these local broadcasts are handled only
 * while the activity is started.
 */
private BroadcastReceiver searchReceiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action == null) {
			Logger.debug("Invalid broadcast received!");
			return;
		}

		switch (action) {
			case "com.landelio.android.MFSearchResponseModel":
				// A search result ends the chat with RESULT_OK and finishes, which returns control
				// to the activity that launched it with request code 9898.
				MFSearchResponseModel responseModel = intent.getParcelableExtra("extra_mfsearchresponsemodel");
				Intent resultIntent = new Intent();
				resultIntent.putExtra("extra_mfsearchresponsemodel", responseModel);
				ChatActivity.this.setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			case "com.landelio.android.sliding_view":
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
							drawerLayout.closeDrawer(GravityCompat.START);
						}
					}
				});
				break;
			// The flag defaults to false when the extra is absent. The flag and request code are
			// sent on the UI thread to window.fetchSslFlag through sendSslResult.
			case "com.landelio.android.MFSSLResult":
				synchronized (lock) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							boolean sslCheckFlag = intent.getBooleanExtra("extra_ssl_result",false);
							String requestCode = intent.getStringExtra("extra_ssl_requestcode");
							try {
								sendSslResult(sslCheckFlag, requestCode);
							} catch (JSONException jex) {
								Logger.debug(jex.toString());
							}
						}
					});

				}
				break;
		}
	}


};
/**
 * Registered in onCreate and unregistered in onDestroy, so close requests are seen even while the
 * activity is paused or stopped.
 */
private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		if (action.equals("com.landelio.android.close.chat")) {
			final String eventBotId = intent.getStringExtra("extra_close_bot_id");
			final boolean closeWithAnimation = intent
					.getBooleanExtra("extra_close_with_animation", false);

			// While the activity is not resumed, the close is deferred through pendingFinish, and
			// onResume then finishes without any exit dialog or "Close" message.
			if (resumed) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// An empty bot id closes any chat; otherwise the close applies only when
						// the id equals this activity's botId. The animation flag picks
						// onBackPressed, which keeps the default transition and runs the logout
						// script, or closeOrConfirmExit, which suppresses the transition.
						if (eventBotId == null || TextUtils.isEmpty(eventBotId)) {
							if (closeWithAnimation) {
								onBackPressed();
							} else {
								closeOrConfirmExit();
							}

							return;
						}

						if (TextUtils.isEmpty(eventBotId) || TextUtils.isEmpty(botId)) {
							return;
						}

						if (!botId.equals(eventBotId)) {
							return;
						}

						if (closeWithAnimation) {
							onBackPressed();
						} else {
							closeOrConfirmExit();
						}
					}
				});
			} else {
				pendingFinish = true;
			}
		}
	}
};

/**
 * Repeats the RSA encryption step after a failure. A failure shows the two-button dialog again
 * with this listener as the retry action, so the loop runs until it succeeds or the user cancels.
 * A lost network ends the loop with the MFSDK8 dialog, which finishes the activity.
 */
private DialogInterface.OnClickListener retryClickListener = new DialogInterface.OnClickListener() {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!UrlBuilder.isNetworkAvailable(ChatActivity.this)) {
			DialogMessage message = messageRepository.getDialogStrings(
					getLanguageCode(), "MFSDK8");
			DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			};
			UiUtils.showSingleButtonDialog(ChatActivity.this,message, clickListener);
			return;
		}

		Logger.logObject("Retrying RSA API..");

		boolean displayMessage =getMfSdkProperties().isShowCustomProgressBar()
				|| getMfSdkProperties().disableSDKLoadingPopup();
		new RsaKeyTask(ChatActivity.this, UrlBuilder.buildRsaKeyUrl(domain, botId),
				getCustomerId(), getSessionId(),
				displayMessage, new RsaKeyTask.RsaKeyCallback() {
			@Override
			public void onRsaKeyResult(RsaKeyTask.RsaKeyResult result) {
				if (result.isSuccess()) {
					Logger.logObject("RSA API response success");
					// The ciphertext replaces CUSTOMER_ID in the userInfo map, and SESSION_ID as
					// well when one came back, so buildInitJson later sends the encrypted values.
					// The page loads only after this replacement.
					setCustomerId(result.getCipherCrn());
					if (result.getCipherSessionId() != null) {
						setSessionId(result.getCipherSessionId());
					}
					sessionEncrypted = true;
					reloadWebSdk();
				} else {
					DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(),
							"MFSDK9");
					DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					};
					UiUtils.showTwoButtonDialog(ChatActivity.this,message,retryClickListener,clickListener);
				}
			}
		}).execute();
	}
};

/**
 * Added in onStart and removed in onStop, so a logout triggered by the host app reaches the page
 * only while the activity is started.
 */
private MfSdkUIKit.LogoutListener logoutCallback = new MfSdkUIKit.LogoutListener() {
	@Override
	public void onLogout() {
		logoutWebSdk();
	}
};

/**
 * Safe to call from any thread because the script is posted to the UI thread, which the WebView
 * requires.
 */
private void logoutWebSdk() {
	runOnUiThread(new Runnable() {
		@Override
		public void run() {
			String script = "window.websdk.logout()";
			evaluateScript(script);
		}
	});
}

/**
 * Evaluates the script directly, so it must be called on the UI thread, as the header logout
 * button does.
 */
private void logoutFromWebSdk() {
	Logger.logObject("executing jsScript: " + "websdk.logoutFromNativeView()");
	evaluateScript("websdk.logoutFromNativeView()");
}

private class JsBridge extends JSInterface {
	private final MfSdkUIKit.MessageListener messageListener;

	public JsBridge(SpeechManager speechManager, MfSdkUIKit.MessageListener listener) {
		super(speechManager);
		messageListener = listener;
	}

	/**
	 * The raw payload is handed to the host listener on the UI thread. The script from
	 * injectEventListenerScript routes every websdkdata event here.
	 */
	@JavascriptInterface
	public void postMessage(final String payload) {
		Logger.logObject("Received message in postMessage callback");
		Logger.logString(payload);

		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (messageListener != null) {
						messageListener.onMessage(payload,ChatActivity.this);
					}
				}
			});

		} catch (Exception e) {
			Logger.debug(e.toString());
		}
	}

	/**
	 * The older render signal ignores its argument and only sends the init data.
	 */
	@JavascriptInterface
	public void notifyWebSdkRender(boolean rendered) {
		Logger.logObject("WebSdk rendered successfully");
		sendInitData();
	}

	/**
	 * A "true" or "false" argument, in any case, comes from the older signal and is delegated to
	 * it. Any other text is parsed as a WebConfig, and sendInitData runs even when parsing fails,
	 * so the page always gets an init.
	 */
	@JavascriptInterface
	public void notifyWebSdkRender(String webConfigJson) {
		Logger.logObject("WebSdk rendered successfully");
		Logger.logObject("WebConfig: " + webConfigJson);

		if ("true".equalsIgnoreCase(webConfigJson)
				|| "false".equalsIgnoreCase(webConfigJson)) {
			Logger.logObject("calling old notifyWebSdkRender...");
			notifyWebSdkRender(true);
		} else {
			try {
				final WebConfig config = WebConfig.fromJson(webConfigJson);
				if (config != null) {
					PreferenceStore pdefStore = PreferenceStore.getInstance(ChatActivity.this);
					if (!TextUtils.isEmpty(config.getShowInWebview())) {
						pdefStore.putString2("showInWebview",config.getShowInWebview());
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (getMfSdkProperties().shouldShowNativeHeader()) {
									// "0" hides the native header and any other non-empty value
									// shows it, but only when the native header is configured. The
									// stored value also decides visibility in onCreate on the next
									// launch.
									if ("0".equals(config.getShowInWebview())) {
										actionBar.setVisibility(View.GONE);
									} else {
										actionBar.setVisibility(View.VISIBLE);
									}
								}

							}
						});
					}
					if (config.getNativeVoiceDialog() != null) {
						pdefStore.putString2("voice_dialog_message",
								new Gson().toJson(config.getNativeVoiceDialog()));
					}

					// The key is prefixed with the language, so with language "en" the message is
					// stored under "en-MFSDK_UPDATE". A null update message is passed straight to
					// the store.
					pdefStore.putString2(getLanguageCode() + "-MFSDK_UPDATE",
							config.getUpdateMessage());

					Logger.logObject("Parsed WebConfig: " + config.toString());
				}
			} catch (Exception ex) {
				Logger.debug("Failed to parse WebConfig", ex.toString());
			}
			sendInitData();
		}
	}

	/**
	 * Lets the page persist arbitrary string pairs in PreferenceStore, and
	 * getFromNativeWithCallBack reads them back.
	 */
	@JavascriptInterface
	public void storeNative(String key, String value) {
		Logger.logObject("Received call to store following data");
		Logger.logObject("key = " + key + ", value = " + value);

		PreferenceStore.getInstance(ChatActivity.this)
				.putString2(key, value);
	}

	@JavascriptInterface
	public void getFromNativeWithCallBack(final String key) {
		Logger.logObject("WebSDk requested " + key + " value from native");
		// The reply has the form websdk.passDataFromNative({"token":"abc"}). For a key that was
		// never stored, Gson turns the null into {"token":null}.
		final String value = PreferenceStore.getInstance(ChatActivity.this)
				.getString(key);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JsonObject sendEvent = new JsonObject();
					sendEvent.addProperty(key,value);
					String evtStr = "websdk.passDataFromNative(" + sendEvent.toString() + ")";
					evaluateScript(evtStr);
				} catch (Exception ignored){

				}
			}
		});

	}

	@JavascriptInterface
	public void setHybridSessionMessages(String val) {
		Logger.logObject("Received call to store message");
		Logger.logObject("store message value = " + val);
		// Only payloads containing "messages" are stored. With delete-on-new-session on, the first
		// outgoing save of this launch stores the current time as Delete_Message_Time, and
		// initHistoryStorage on the next launch deletes everything older. No cut-off is recorded
		// when the store was empty at init.
		if (historyEnabled && val != null) {
			try {
				if (val.contains("messages")) {
					MessageStorage.getInstance(ChatActivity.this).insertMessageAsync(val);

					if (MFSDKMessagingManagerKit.getInstance().getMFSDKProperties()
							.isDeleteMessageOnNewSession()
							&& val.contains("outgoing") && !historyExhausted) {

						if (newSessionMessageCount == 0) {
							Date now = Calendar.getInstance().getTime();
							PreferenceStore.getInstance(ChatActivity.this).putString2("Delete_Message_Time",
									now.toString());
						}
						newSessionMessageCount++;

					}
				}
			} catch (Exception ex) {

			}
		}
	}

	@JavascriptInterface
	public void postEvent(final String eventType, final String payload) {
		Logger.logObject("Event received from websdk");
		Logger.logObject("Event Type = " + eventType + ", Payload = " + payload);

		// Empty event types are dropped. SLID_MENU_EVENT opens the drawer, HOME_MENU_EVENT goes to
		// the host home callback, and every other type goes to onEvent with its payload.
		if (TextUtils.isEmpty(eventType)) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (eventType) {
					case "SLID_MENU_EVENT":
						synchronized(JsBridge.class) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									drawerLayout.openDrawer(GravityCompat.START);
								}
							});

						}
						break;
					case "HOME_MENU_EVENT":
						if (messageListener != null) {
							messageListener.onHomeMenuBtnClick();
						}
						break;
					default:
						if (messageListener != null) {
							messageListener.onEvent(eventType, payload);
						}

						break;
				}

			}
		});
	}

	/**
	 * Serves older history pages. It counts the messages before the cursor time, fetches up to the
	 * load-more count, moves the cursor to the last record fetched, and sets loadMore when more
	 * remained than one page. For example, with 25 older messages and a page of 10, it sends 10
	 * with loadMore true. A reply is sent even when nothing is left, as {"initData":{}}.
	 */
	@JavascriptInterface
	public void getHistoryMessages() {
		Logger.logObject("Received call to get messages");
		if (historyEnabled) {
			try {
				final JsonObject initData = new JsonObject();
				JsonObject historyMessageData = new JsonObject();
				final JsonObject messageObj = new JsonObject();
				JsonArray historyMessages = new JsonArray();
				// Depends on buildInitJson having set lastHistoryMessage. Without it, the call
				// throws inside the try, the exception is swallowed, and the page gets no reply.
				long total = MessageStorage.getInstance(ChatActivity.this)
						.countMessagesBefore(lastHistoryMessage.getTime());

				if (total > 0) {
					int loadMessageCount = MFSDKMessagingManagerKit.getInstance().getMFSDKProperties()
							.getHistoryMessageLoadMoreCount();


					List<MessageRecord> records = MessageStorage.getInstance(ChatActivity.this)
							.getMessagesBefore(loadMessageCount, lastHistoryMessage.getTime(), false);

					if (records != null && records.size() > 0) {


						for (MessageRecord record : records) {
							historyMessages.add(record.getText());
						}

						lastHistoryMessage = records.get(records.size()-1);
						historyMessageData.add("messages", historyMessages);
						if (total > loadMessageCount) {
							historyMessageData.addProperty("loadMore", true);
						} else {
							historyMessageData.addProperty("loadMore", false);
						}
						historyMessageData.add("messages", historyMessages);

						messageObj.add("nativeMessages",historyMessageData);

					}
				}

				initData.add("initData", messageObj);

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							Logger.logObject("Load More Messages: " + initData.toString());

							String func = "websdk.sendHistoryMessages("
									+ initData.toString() + ")";
							evaluateScript(func);
						} catch (Exception ignored){

						}

					}
				});



			} catch (Exception ex) {

			}

		}
	}

	/**
	 * An empty url skips verification and produces no report. An empty requestCode still runs the
	 * check but also produces no report. Otherwise the host listener receives "true" or "false"
	 * together with the request code.
	 */
	@JavascriptInterface
	public void doSSLHandshake(final String url, final String requestCode) {
		Logger.logObject("Received call to perform ssl handshake");
		Logger.logObject("url = " + url + "requestCode = " + requestCode);
		// Off the main thread: the handshake against the bundled certificates; the host hears its result.
		final boolean verified = !TextUtils.isEmpty(url) && new SSLPinning(ChatActivity.this, url).verifySSL();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(url)) {
					Logger.debug("Invalid url received! Fail to check SSL certificate.");
					return;
				}
				if (TextUtils.isEmpty(requestCode)) {
					Logger.debug("Invalid requestCode! Fail to check SSL certificate.");
					return;
				}
				if (messageListener != null) {
					messageListener.onSSLCheck(String.valueOf(verified), requestCode);
				}
			}
		});

	}

	/**
	 * The three injected window functions, backButtonAction, destroyOnClose and hideChatBox, all
	 * end here. The "Close" message is queued to the UI thread, while finish is requested straight
	 * away on the bridge thread.
	 */
	@JavascriptInterface
	public void closeActivity() {
		Logger.logObject("Received callback to close activity");
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (messageListener != null) {
						messageListener.onMessage("Close", ChatActivity.this);
					}
				}
			});


		} catch (Exception ex) {
			Logger.debug(ex.toString());
		}

		finish();
	}

	/**
	 * Saves a base64 PDF to Downloads. The inputs are stored before any check, so the
	 * permission-result and onRestart paths replay the latest request. Nothing is saved without a
	 * FileProvider authority, and without storage permission the save waits for the code 3 result.
	 */
	@JavascriptInterface
	public void createPDFFromBase64(final String base64String, final String fileName) {
		Logger.logObject("Received call to create PDF");
		pdfBase64 = base64String;
		pdfFileName = fileName;

		if (TextUtils.isEmpty(base64String)) {
			Logger.logObject("Base64 string is empty or null");
			return;
		}

		fileProviderAuthority = getMfSdkProperties().getFileProviderAuthority();
		if (fileProviderAuthority == null) {
			Logger.logObject("File Provider is missing");
			return;
		}

		if (hasStoragePermission()) {
			try {
				byte[] pdfBytes = Base64.decode(base64String, Base64.DEFAULT);

				// The space check needs free storage above twice the size plus 100 MB. A 2 MB PDF
				// gives 102; with 110 MB free, 110/2+50 = 105 passes, while with 100 MB free, 100
				// ≤ 102 shows the not-enough-space dialog.
				float pdfSize = pdfBytes.length / (1024.0f * 1024.0f) + 100.0f;
				if ((getAvailableStorageMb() / 2.0f + 50.0f) <= pdfSize) {
					showNotEnoughSpaceDialog();
					return;
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

					// Title and display name keep the extension, the stored name is without it
					String finalFileName = fileName;
					String baseName = fileName;

					// The dot must come after the first character, so ".pdf" counts as having no
					// extension and becomes ".pdf.pdf" for the title.
					if (finalFileName.indexOf(".") > 0) {
						baseName = fileName.substring(0, fileName.lastIndexOf("."));
					} else {
						finalFileName = finalFileName + ".pdf";
					}

					Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);

					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("application/pdf");
					intent.putExtra(Intent.EXTRA_TITLE, finalFileName);
					// The bytes and base name are parked on this activity's own intent, because
					// the document picker returns in onActivityResult under request code 1, which
					// writes them to the chosen document.
					ChatActivity.this.getIntent().putExtra("byteToWrite",pdfBytes);
					ChatActivity.this.getIntent().putExtra("fileName",baseName);

					ContentValues cv = new ContentValues();
					cv.put(MediaStore.Files.FileColumns.DISPLAY_NAME, finalFileName);
					cv.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");
					cv.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
					// A MediaStore row in Downloads is inserted first, and its uri is offered to
					// the picker as the starting location.
					Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external"), cv);
					intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
					// Request code 1 is also the audio permission code, but permission results
					// arrive in onRequestPermissionsResult, so the two do not meet.
					startActivityForResult(intent, 1);

				} else {

					File pdfFile = new File(getPdfFile(fileName));
					File downloadsFolder = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
					// The canonical-path check stops names that resolve outside Downloads. For
					// example, "../notes" resolves to the parent folder and raises an IOException,
					// which is only logged.
					if (!isInsideFolder(pdfFile, downloadsFolder)) {
						throw new IOException("Invalid PDF file name: " + fileName);
					}
					FileOutputStream out = new FileOutputStream(pdfFile);
					try {
						out.write(pdfBytes);
						out.flush();
					} finally {
						out.close();
					}
					showPdfDownloadedDialog(fileName);
				}

			} catch (IOException e) {
				Logger.debug("Failed to Create PDF " + e.getLocalizedMessage());
			}
		} else {
			// The flag lets the code 3 permission result replay this call with the stored payload.
			requestStoragePermission();
			pendingLocationPdf = true;
		}
	}

	@Override
	@JavascriptInterface
	public void voiceSdkStartSpeechRecognition() {
		Logger.logObject("Starting speech recognition");
		try {
			// Without microphone permission it only requests code 1 and returns, so the page must
			// start recognition again after the grant.
			if(hasRecordAudioPermission()) {
				switch (sessionProperties.getSpeechProviderForVoice()) {
					case GOOGLE_SPEECH_PROVIDER:
						super.voiceSdkStartSpeechRecognition();
						break;
					// The Android provider needs the stored consent. Until the user allows it, the
					// consent dialog is shown, and its Allow button stores true and calls this
					// method again.
					case ANDROID_SPEECH_PROVIDER:
						PreferenceStore preferenceStore = PreferenceStore
								.getInstance(ChatActivity.this);
						nativeVoiceOffline = preferenceStore.getBoolean(
										"native_voice_offline");

						if (nativeVoiceOffline) {
							super.voiceSdkStartSpeechRecognition();
						} else {
							showNativeVoiceOfflineDialog();
						}

						Logger.logObject("Android native voice offline : " + nativeVoiceOffline);
						break;
					case MICROSOFT_SPEECH_PROVIDER:
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// For this provider no native recognition starts; the page is only
								// told, with argument 1, that the microphone permission is held.
								evaluateScript("websdk.hybridMicrosoftVoicePermission(" + "1" + ");");
							}
						});
						break;
				}


			} else {
				requestRecordAudioPermission();
			}
		} catch (Exception e) {
			Logger.debug("Failed to start speech recognition!");
		}
	}

	/**
	 * Older init path: the page's own JSON is parsed and the built init data is nested under its
	 * "initData" key.
	 */
	@JavascriptInterface
	@Deprecated
	public void initializeNative(final String initData) {
		Logger.logObject("Received call to initialize websdk");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initializeWebSdk(initData);
			}
		});

	}

	/**
	 * Builds the speech config for the session's provider. The first call stores the full JSON as
	 * langData, and later calls marked langChanged only swap "language" into the stored copy. For
	 * example, stored {"a":1,"language":"en-US"} and an incoming "fr-FR" give
	 * {"a":1,"language":"fr-FR"}. If langChanged arrives with nothing stored, the incoming JSON is
	 * used as it is.
	 */
	@Override
	@JavascriptInterface
	public void voiceSdkInitialise(final String voiceSdkProperties) {
		Logger.logObject("Received VoiceSdk config");
		Logger.logString(voiceSdkProperties);

        PreferenceStore prefs= PreferenceStore.getInstance(ChatActivity.this);
        String finalVoiceSdkProperties = voiceSdkProperties;
        
        try {
            JSONObject propObj = new JSONObject(finalVoiceSdkProperties);
            if(!propObj.has("langChanged")){
                prefs.putString2("langData", finalVoiceSdkProperties);
            }else{
                String langDataStr = prefs.getString("langData");
                if(langDataStr != null) {
                    try {
                        JSONObject data = new JSONObject(
                                prefs.getString("langData"));
                        data.put("language", propObj.get("language"));
                        finalVoiceSdkProperties = data.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SpeechManager.SpeechConfig config = null;

		String speechJson = finalVoiceSdkProperties;

		try {
			// Set before the config is built, so voiceListener starts forwarding state changes
			// even if building the config fails.
			voiceReady = true;
			switch (sessionProperties.getSpeechProviderForVoice()) {
				case GOOGLE_SPEECH_PROVIDER:
					config = new SpeechManager.SpeechConfig
							.Builder(new JSONObject(speechJson))
							.setTextToSpeechLanguage(sessionProperties.getTextToSpeechLanguage())
							.setSpeechProvider(SpeechManager.SpeechProvider.GOOGLE_SPEECH_PROVIDER)
							.enableNativeVoiceOffline(sessionProperties.isEnableNativeVoiceOffline())
							.build();

					config.updateTextToSpeechLanguage((sessionProperties.getTextToSpeechLanguage()));
					break;
				case ANDROID_SPEECH_PROVIDER:
					config = new SpeechManager.SpeechConfig
							.Builder(
							new JSONObject(speechJson),
							"android-speech-provider")
							.setTextToSpeechLanguage(sessionProperties.getTextToSpeechLanguage())
							.setSpeechProvider(SpeechManager.SpeechProvider.ANDROID_SPEECH_PROVIDER)
							.enableNativeVoiceOffline(sessionProperties.isEnableNativeVoiceOffline())
							.build();
					config.updateTextToSpeechLanguage((sessionProperties.getTextToSpeechLanguage()));
					break;
				default:
					// Only the Google and Android providers produce a config; any other provider
					// throws here.
					throw new IllegalStateException("Invalid speech provider : "
							+ sessionProperties.getSpeechProviderForVoice());
			}

			final SpeechManager.SpeechConfig finalConfig = config;
			// SpeechManager is initialised on the UI thread, after the config has been built on
			// the bridge thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mSpeechManager.init(finalConfig);
				}
			});
		} catch (JSONException e) {
			Logger.debug("Invalid VoiceSdk config!", e);
		}

	}


	@JavascriptInterface
	public void triggerInappBrowser(String data) {
		Logger.logObject("Received call for trigger InAppBrowser");
		Logger.logString(data);

		// Needs JSON with a non-empty "url". Malformed JSON is logged, and a missing url does
		// nothing.
		if (data == null || TextUtils.isEmpty(data)) {
			Logger.logObject("InAppBrowser Data is empty");
			return;
		}

		try {
			JSONObject inAppData = new JSONObject(data);
			if (inAppData.has("url")) {
				String url = inAppData.getString("url");
				if (url != null && !TextUtils.isEmpty(url)) {
					AppBrowserActivity.start(ChatActivity.this, url);
				}
			}
		} catch (Exception ex) {
			Logger.debug("Invalid inAppBrowser data " + ex.getLocalizedMessage());
		}

	}

	@JavascriptInterface
	public void onWebViewOpen() {
		Logger.logObject("webview opened.");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The overlay on the native header follows the page's own webview opening and
				// closing.
				actionBar.setOverlayVisible(true);
			}
		});

	}

	@JavascriptInterface
	public void onWebViewClose() {
		Logger.logObject("webview closed.");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				actionBar.setOverlayVisible(false);
			}
		});
	}

	@JavascriptInterface
	public void onLogin() {
		Logger.logObject("Received onLogin callback.");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (actionBar != null) {
					// The right button is shown after login only when the header configured it as
					// a logout button.
					if (actionBar.isLogoutButton()) {
						actionBar.setRightButtonVisible(true);
					}
				}

			}
		});
	}

	@JavascriptInterface
	public void onLogout(int logoutType) {
		Logger.logObject("Received user logout callback.");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (actionBar != null) {
					actionBar.setRightButtonVisible(false);
				}
			}
		});

		// Serialised on the bridge instance, so concurrent logout calls notify the host one at a
		// time. Only codes 1001, 1002 and 1003 are passed on; any other code is just logged.
		synchronized (this) {


		try {
			MFSDKMessagingManagerKit instance = (MFSDKMessagingManagerKit) MFSDKMessagingManagerKit
					.getInstance();
			if (instance != null) {
				MFLogoutListener listener = instance.getLogoutListener();
				if (listener != null) {

					switch (logoutType) {
						case 1001:
							listener.onLogout(1001);
							break;
						case 1002:
							listener.onLogout(1002);
							break;
						case 1003:
							listener.onLogout(1003);
							break;
						default:
							Logger.debug("Invalid logoutType " + logoutType + "received!");
							break;
					}
				} else {
					Logger.info("Not listener registered for logout.");
				}
			}
		} catch (Exception e) {
			Logger.debug(e.toString());
		}
	}

	}

	@JavascriptInterface
	public void onWebsdkUpdateStart() {
		Logger.logObject("Websdk updated started");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows the localized MFSDK_UPDATE text in the progress dialog unless the dialog
				// is already up. With the custom progress bar configured, this branch hides that
				// bar instead.
				if (!getMfSdkProperties().disableSDKLoadingPopup()) {
					if (getMfSdkProperties().isShowCustomProgressBar()) {
						getMfSdkProperties().getMfSDKMessagingHandler()
								.hideCustomProgressBar();
					} else {
						if (progressDialog.isShowing()) {
							return;
						}
						String msg = messageRepository.getText(getLanguageCode(),
								"MFSDK_UPDATE");
						progressDialog.setMessage(msg);
						progressDialog.show();

					}
				}
			}
		});
	}

	@JavascriptInterface
	public void onWebsdkUpdateFinish() {
		Logger.logObject("Websdk update finished");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reloading picks up the updated page and language through reloadWebSdk.
				reloadWebSdk();
			}
		});
	}

	/**
	 * reloadWebSdk is reached only when the loading popup is enabled, the custom bar is off, and
	 * the progress dialog was not already showing.
	 */
	@JavascriptInterface
	public void onWebSdkUpdate() {
		Logger.logObject("Received new websdk update call.");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!getMfSdkProperties().disableSDKLoadingPopup()) {
					if (getMfSdkProperties().isShowCustomProgressBar()) {
						getMfSdkProperties().getMfSDKMessagingHandler()
								.hideCustomProgressBar();
					} else {
						if (progressDialog.isShowing()) {
							return;
						}
						String msg = messageRepository.getText(getLanguageCode(),
								"MFSDK_UPDATE");
						progressDialog.setMessage(msg);

						progressDialog.show();

						reloadWebSdk();
					}
				}
			}
		});
	}

	@JavascriptInterface
	public void onVoiceUIStateChange(String state) {
		Logger.logObject("Changing activity screen state");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only "ON" or "on" keep the screen on; "On" or any other value clears the
					// flag.
					if (state.equals("ON") || state.equals("on")) {
						getWindow()
								.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					} else {
						getWindow()
								.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
				} catch (Exception ex) {
					Logger.debug("onVoiceUIStateChange failed to change screen state");
				}
			}
		});

	}

	@JavascriptInterface
	public void onWebSdkInitialised(String result) {
		Logger.logObject("Received call for onWebSdkInitialised");
		final String status = result;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (messageListener != null) {
					// Any value other than "true" reports false and returns early, which skips the
					// push-token fetch. With no host listener, the token fetch runs whatever the
					// status is.
					if(!status.equals("true")) {
						messageListener.botInitializeStatus(false);
						return;
					}else {
						messageListener.botInitializeStatus(true);
					}
				}
				if (MFSDKMessagingManagerKit.getNotificationInterceptor() != null) {
					MFNotification.fetchPushToken(new MFFirebaseInstanceIdWrapper.TokenListener() {
					});
				}

			}
		});
	}

}

/**
 * Asks for consent before Android speech recognition. The message comes first from the session's
 * permission alert info (MFSDK_SPEECH_AUTH or a fixed text), then from the voice dialog stored
 * from WebConfig, and last from the localized MFSDK_NATIVE_VOICE strings. Don't Allow stores
 * false, so the dialog appears again on the next start.
 */
private void showNativeVoiceOfflineDialog() {
	PreferenceStore preferenceStore = PreferenceStore.getInstance(this);

	DialogMessage message = null;
	final PreferenceStore finalPreferenceStore = preferenceStore;

	if (sessionProperties != null && sessionProperties.getPermissionAlertInfo() != null) {

		try {
			String nativeVoiceOfflineMessage = null;
			if (sessionProperties.getPermissionAlertInfo()
					.containsKey("MFSDK_SPEECH_AUTH")) {
				nativeVoiceOfflineMessage = (String) sessionProperties.getPermissionAlertInfo()
						.get("MFSDK_SPEECH_AUTH");
			} else {
				nativeVoiceOfflineMessage = "Speech Data from this app will sent to Google to process your request.";
			}

			message = new DialogMessage("Speech Recognition Permission",
					nativeVoiceOfflineMessage, "Allow", "Don't Allow");
		} catch (Exception ex) {
			Logger.debug("Failed to set permission message info", ex);
		}

	} else if (preferenceStore.contains("voice_dialog_message")) {
		String json = preferenceStore
				.getString("voice_dialog_message");
		message = new Gson().fromJson(json, DialogMessage.class);
	} else {
		message = messageRepository.getDialogStrings(getLanguageCode(),
				"MFSDK_NATIVE_VOICE");
	}

	DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			finalPreferenceStore
					.putBoolean2("native_voice_offline", true);
			if (jsBridge != null) {
				jsBridge.voiceSdkStartSpeechRecognition();
			}
		}
	};

	DialogInterface.OnClickListener clickListener2 = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			finalPreferenceStore
					.putBoolean2("native_voice_offline", false);
		}
	};


	// If any of the four texts is missing, no dialog is shown, and the tap that started
	// recognition does nothing.
	if (message == null || message.getTitle() == null || message.getMessage() == null
			|| message.getPositiveText() == null || message.getNegativeText() == null) {
		return;
	}

	UiUtils.showTwoButtonDialog(this,message,clickListener1,clickListener2);
}

/**
 * The page's init JSON is parsed into an object and buildInitJson adds its data under "initData"
 * before websdk.initialize is called.
 */
private void initializeWebSdk(String initData) {
	Logger.logObject("Received following init param from webdsk:");
	Logger.logString(initData);

	JsonParser parser = new JsonParser();
	JsonObject inData = parser.parse(initData).getAsJsonObject();

	String jsonInputData = buildInitJson(inData);

	Logger.logObject("Sending following init param to websdk:");
	Logger.logString(jsonInputData);

	String func = "websdk.initialize(" + jsonInputData + ");";
	evaluateScript(func);
}



/**
 * Without an exit dialog, the default back handling finishes the activity, the page is asked to
 * log out, and the host gets "Close". With an exit dialog, a built dialog that is not showing is
 * shown again; otherwise a new one is built whose confirm button runs the same three steps.
 */
@Override
public void onBackPressed() {
	if (!getMfSdkProperties().shouldShowExitDialog()) {
		super.onBackPressed();
		logoutWebSdk();
		if (messageListener != null) {
			messageListener.onMessage("Close", ChatActivity.this);
		}

	} else {
		if (exitDialog != null && !exitDialog.isShowing()) {
			exitDialog.show();
		} else {

			DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(),
					"MFSDK_EXIT");

			DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					logoutWebSdk();
					ChatActivity.super.onBackPressed();
					if (messageListener != null) {
						messageListener.onMessage("Close", ChatActivity.this);
					}
				}
			};

			DialogInterface.OnClickListener clickListener2 = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};

			exitDialog = UiUtils.showTwoButtonDialog(this,message,clickListener1,clickListener2);
		}
	}
}

/**
 * Closes like onBackPressed but with no logout script, and overridePendingTransition(0,0) removes
 * the exit animation.
 */
private void closeOrConfirmExit() {
	if (!getMfSdkProperties().shouldShowExitDialog()) {
		finish();
		overridePendingTransition(0,0);
		if (messageListener != null) {
			messageListener.onMessage("Close", ChatActivity.this);
		}

	} else {
		if(exitDialog != null && !exitDialog.isShowing()){
			exitDialog.show();
		} else {

			DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(),
					"MFSDK_EXIT");

			DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
					overridePendingTransition(0,0);
					if (messageListener != null) {
						messageListener.onMessage("Close", ChatActivity.this);
					}
				}
			};

			DialogInterface.OnClickListener clickListener2 = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};

			exitDialog = UiUtils.showTwoButtonDialog(this,message,clickListener1,clickListener2);
		}
	}
}

/**
 * context must be an Activity because of the cast, and the result comes back under request code
 * 9898. CLEAR_TOP with SINGLE_TOP removes activities above an existing instance instead of
 * stacking another one. The listener is passed as a Parcelable, so it must be parcelable.
 */
public static void start(Context context, String botId,
						  String botName, String domain, boolean useMfSdkProperties,
						  String speechApiKey, boolean analyticsEnabled, String analyticsProvider, String analyticsId,
						  ArrayList analyticsCrossDomains, MFSDKSessionProperties sessionProperties, MfSdkUIKit.MessageListener messageListener) {
	Intent intent = new Intent(context, ChatActivity.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_SINGLE_TOP);
	intent.putExtra("extra_bot_id", botId);
	intent.putExtra("extra_bot_name", botName);
	intent.putExtra("extra_domain", domain);
	intent.putExtra("extra_mfsdkproperties",
			useMfSdkProperties);
	intent.putExtra("extra_speech_api_key", speechApiKey);
	intent.putExtra("extra_session_properties", sessionProperties);
	intent.putExtra("extra_enable_analytics", analyticsEnabled);
	intent.putExtra("extra_analytics_provider",analyticsProvider);
	intent.putExtra("extra_analytics_id",analyticsId);
	intent.putExtra("extra_analytics_cross_domains",analyticsCrossDomains);
	Bundle bundle = new Bundle();
	bundle.putParcelable("extra_handler", messageListener);
	intent.putExtras(bundle);
	((Activity) context).startActivityForResult(intent, 9898);
}

/**
 * Setup order matters. The font configuration is applied before and after inflation, the close
 * receiver is registered before any check can return, the properties are validated before any view
 * is used, and the page load is chosen last. Any exception during setup finishes the activity.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	try {
		Configuration conf = null;
		DisplayMetrics metrics = null;
		// Forcing fontScale to 1 keeps the system font-size setting from scaling this screen. It
		// is applied again after setContentView so the inflated views also use it.
		if(getMfSdkProperties().disableAccessibility()) {
			conf = getResources().getConfiguration();
			conf.fontScale = (float) 1;
			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			metrics.scaledDensity = conf.fontScale * metrics.density;
			conf.densityDpi = (int) getResources().getDisplayMetrics().xdpi;
			getBaseContext().getResources().updateConfiguration(conf, metrics);
		}

		setContentView(LayoutIdentifiers.CHAT_ACTIVITY);

		if(getMfSdkProperties().disableAccessibility() && conf != null && metrics != null) {
			getBaseContext().getResources().updateConfiguration(conf, metrics);
		}
		try {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter
					.addAction("com.landelio.android.close.chat");
			LocalBroadcastManager.getInstance(this).registerReceiver(
					closeReceiver, intentFilter);
		} catch (Exception ex) {
			Logger.debug("Failed to register MFCLOSE_CHATACTIVITY_INTENT_FILTER broadcast");
		}
		if(MFSDKMessagingManagerKit.getInstance().getMFSDKProperties().isDisableScreenShot()) {
			// FLAG_SECURE keeps the window out of screenshots and non-secure displays.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
		}

		if(MFSDKMessagingManagerKit.getInstance().getMFSDKSessionProperties()!=null) {
			MFSDKHeader headerData = MFSDKMessagingManagerKit.getInstance()
					.getMFSDKSessionProperties().getHeader();
			if (headerData != null) {
				if (!TextUtils.isEmpty(headerData.getStatusBarColor())) {
					try {
						getWindow().setStatusBarColor(
								Color.parseColor(headerData.getStatusBarColor()));
					} catch (Exception ignored) {
						Logger.debug("Invalid statusbar color!");
					}
				}
			}
		}
		// Restores the session properties and the encryption flag after recreation. The intent
		// extras read next overwrite sessionProperties.
		if (savedInstanceState != null && savedInstanceState.getParcelable("saved_instance_session_properties") != null) {
			sessionProperties		 = savedInstanceState.getParcelable("saved_instance_session_properties");
			sessionEncrypted = savedInstanceState.getBoolean("saved_instance_is_cus_sess_encrypted", false);
		}

		if (getIntent() != null) {
			botId = getIntent().getStringExtra("extra_bot_id");
			domain = getIntent().getStringExtra("extra_domain");

			getIntent().getBooleanExtra("extra_mfsdkproperties", false);

			sessionProperties = getIntent().getParcelableExtra("extra_session_properties");
			speechApiKey = getIntent().getStringExtra("extra_speech_api_key");

			analyticsEnabled = getIntent().getBooleanExtra("extra_enable_analytics", false);

			analyticsProvider = getIntent().getStringExtra("extra_analytics_provider");

			analyticsId = getIntent().getStringExtra("extra_analytics_id");

			analyticsCrossDomains = (ArrayList) getIntent().getSerializableExtra("extra_analytics_cross_domains");

			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				messageListener = (MfSdkUIKit.MessageListener) extras
						.get("extra_handler");
			}
		}


		messageRepository = ServiceLocator.getStorage(this);

		initHistoryStorage();

		// Reset on every create so a fresh instance never reloads on its first resume.
		backgroundTimestamp = -1;



		// Any validation or device-check failure shows a dialog that finishes on dismiss and
		// returns, so no WebView is configured.
		if (sessionProperties != null) {
			try {
				sessionProperties.validate();
			} catch (InvalidPropertyException e) {
				Logger.error(e, "Invalid MFSDKSessionProperties");
				DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(), e.getErrorCode());
				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				};
				UiUtils.showErrorDialog(this,message, e.getErrorCode(), clickListener);
				return;
			}

		}

		final MFSDKProperties mfSdkProperties = getMfSdkProperties();
		try {
			mfSdkProperties.validate();
		} catch (InvalidPropertyException e) {
			Logger.error(e, "Invalid MFSDKProperties");
			DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(), e.getErrorCode());
			DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			};
			UiUtils.showErrorDialog(this,message, e.getErrorCode(), clickListener);
			return;
		}

		// The app signature is compared with the configured one, and a mismatch blocks the chat
		// with MFSDK7.
		if (mfSdkProperties.shouldCheckAPKTampering()) {
			boolean signatureMismatch = UiUtils.isSignatureMismatch(
					getApplicationContext(), mfSdkProperties.getApkSignature());
			if (signatureMismatch) {
				DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(), "MFSDK7");
				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				};
				UiUtils.showAlert(this, message, clickListener);
				return;
			}
		}

		if (mfSdkProperties.isEnableRootedDeviceCheck()) {
			boolean rooted = UiUtils.isDeviceRooted(getApplicationContext());
			if (rooted) {
				DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(), "MFSDK11");
				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				};
				UiUtils.showSingleButtonDialog(this, message, clickListener);
				return;
			}
		}

		drawerLayout = (DrawerLayout) findViewById(ViewIdentifiers.DRAWER_LAYOUT);

		NavigationView navigationMenu = (NavigationView) findViewById(ViewIdentifiers.NAVIGATION_VIEW);

		if (getCustomView() != null) {
			navigationMenu.addView(getCustomView());
		}

		// The drawer is locked closed unless the header's left button is the navigation button.
		// With no header configured it stays unlocked.
		if(sessionProperties != null && sessionProperties.getHeader() != null && sessionProperties.getHeader().getLeftButtonAction() != MFSDKHeader.ButtonAction.NAVIGATION_BUTTON) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}

		contentLayout = (LinearLayout) findViewById(ViewIdentifiers.CONTENT_LAYOUT);

		if(!getMfSdkProperties().disableSDKLoadingPopup()) {
			if (getMfSdkProperties().isShowCustomProgressBar()) {
				getMfSdkProperties().getMfSDKMessagingHandler().showCustomProgressBar(ChatActivity.this);
			} else {
				progressDialog = new ProgressDialog(
						(Context) new WeakReference<Context>(this).get());
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("Loading...");
				progressDialog.show();
			}
		}
		actionBar = findViewById(ViewIdentifiers.ACTION_BAR);
		if(getMfSdkProperties().shouldShowNativeHeader()){
			actionBar.setVisibility(View.VISIBLE);
			if(sessionProperties!=null){
				actionBar.setStyle(sessionProperties.getHeader());
			}
		} else {
			actionBar.setVisibility(View.GONE);
		}

		MFActionBarView.ButtonClickListener leftButtonListener = new MFActionBarView.ButtonClickListener() {
			@Override
			public void onButtonClick(MFSDKHeader.ButtonAction action, View view) {
				switch (action) {
					case BACK_BUTTON:
						onBackPressed();
						break;
					case NAVIGATION_BUTTON:
						if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
							drawerLayout.closeDrawer(GravityCompat.START);
						} else {
							drawerLayout.openDrawer(GravityCompat.START);
						}
						break;
				}
			}
		};
		actionBar.setLeftButtonClickListener(leftButtonListener);

		MFActionBarView.ButtonClickListener rightButtonListener = new MFActionBarView.ButtonClickListener() {
			@Override
			public void onButtonClick(MFSDKHeader.ButtonAction action, View view) {
				switch (action) {
					case BACK_BUTTON:
						onBackPressed();
						break;
					case LOGOUT_BUTTON:
						logoutFromWebSdk();
						break;
					case HOME_BUTTON:
						if (messageListener != null) {
							messageListener.onHomeMenuBtnClick();
						}
						break;
				}
			}
		};
		actionBar.setRightButtonClickListener(rightButtonListener);

		// The showInWebview value stored from an earlier WebConfig overrides the visibility set
		// just above.
		if (getMfSdkProperties().shouldShowNativeHeader()) {
			PreferenceStore pdefStore = PreferenceStore.getInstance(this);
			String updated = pdefStore.getString("showInWebview");
			if ("0".equals(updated)) {
				actionBar.setVisibility(View.GONE);
			} else{
				actionBar.setVisibility(View.VISIBLE);
			}
		}

		webView = (WebView) findViewById(ViewIdentifiers.WEB_VIEW);
		WebSettings webSettings = webView.getSettings();
		// Script and DOM storage are needed by the web client, and media can play without a user
		// tap.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowUniversalAccessFromFileURLs(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		// With accessibility disabled, text zoom is fixed at 100% and the WebView is hidden from
		// accessibility services.
		if(getMfSdkProperties().disableAccessibility()) {
			// Support text zoom..
			webSettings.setTextZoom(100);
			// Support zooming..
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			webView.zoomBy(0.1f);
			webView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		speechManager = SpeechManager.getInstance(getApplicationContext());
		speechManager.registerVoiceSDKListener(voiceListener);

		jsBridge = new JsBridge(speechManager, messageListener);
		// The name "MFJSInterface" is what every injected script calls.
		webView.addJavascriptInterface(jsBridge, "MFJSInterface");

		chromeClient = new WebChromeClient() {
			@Override
			public void onPermissionRequest(final PermissionRequest request) {
				runOnUiThread(() -> {
					grantAudioRequest(request);
				});
			}

			private void grantAudioRequest(PermissionRequest request) {
				if (hasRecordAudioPermission()) {
					request.grant(new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE});
				}
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(final String origin,
														   final GeolocationPermissions.Callback callback) {
				locationOrigin = null;
				locationCallback = null;
				if (hasLocationPermission()) {
					callback.invoke(origin, true, true);
					Logger.logObject("Loaction Permission already granted");
				} else {
					locationCallback = callback;
					locationOrigin = origin;
					requestLocationPermission();
					Logger.logObject("Location Permission required");
				}
			}

			// An older pending callback is answered with null before the new one is kept. Without
			// storage permission, this requests code 3 and returns false, so the WebView treats
			// the chooser as not handled. A missing picker app clears the callback and also
			// returns false.
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
											 FileChooserParams fileChooserParams) {
				boolean handled = false;

				try {
					if (hasStoragePermission()) {
						if (fileChooserCallback != null) {
							//If callback was not null cancel it
							try {
								fileChooserCallback.onReceiveValue(null);
								fileChooserCallback = null;
							} catch (Exception e) {
								Logger.debug("Exception during setting value to onReceiveValue : " + e.getLocalizedMessage(), e);
							}
						}

						fileChooserCallback = filePathCallback;

						Intent intent = fileChooserParams.createIntent();
						if (intent != null) {
							try {
								startActivityForResult(intent, 101);
								handled = true;
							} catch (ActivityNotFoundException e) {
								fileChooserCallback = null;
								Logger.debug("Activity not able to open : " + e.getLocalizedMessage(), e);
							}
						}
					} else {
						requestStoragePermission();
					}
				} catch (Exception e) {
					Logger.debug("Failed to open onShowFileChooser : " + e.getLocalizedMessage());
				}

				return handled;
			}
		};
		webView.setWebChromeClient(chromeClient);

		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimeType, long contentLength) {
				// Only data: URLs are handed to a browser through the main selector; downloads
				// with any other scheme are ignored.
				if (url.startsWith("data:")) {
					try {
						Intent selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
								Intent.CATEGORY_APP_BROWSER);
						Intent data = selectorIntent.setData(Uri.parse(url));
						startActivity(data);
					} catch (Exception ex) {
						Logger.debug(ex.toString());
					}

				}
			}
		});

		boolean enableSSL = getMfSdkProperties().isEnableSSL();

		webView.setWebViewClient(new PinnedWebViewClient(buildSslConfig(), enableSSL) {

			private AlertDialog sslDialog;

			// A load failure of the check script brings up the MFSDK8 dialog.
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request,
										WebResourceError error) {
				super.onReceivedError(view, request, error);
				String targetUrl = request.getUrl().toString();
				if (getSslCheckUrl().equals(targetUrl)) {
					showErrorDialog("MFSDK8");
				}
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request,
											WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
				String failingUrl = request.getUrl().toString();
				String url = UrlBuilder.buildMobileAndroidUrl(domain);
				// Matching uses contains, so a failing URL that is a substring of the built page
				// URL also counts, as does the check script.
				if (url.contains(failingUrl) || getSslCheckUrl().equals(failingUrl)) {
					showErrorDialog("MFSDK8");
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
										String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				String url = UrlBuilder.buildMobileAndroidUrl(domain);
				if (url.contains(failingUrl)) {
					showErrorDialog("MFSDK8");
				}
			}

			// First-party URLs stay in the WebView. Other URLs go out by scheme: http and https to
			// a viewer, data: to a browser, tel: to the dialer (ACTION_DIAL only fills the
			// number), and any URL containing "mailto:" to a viewer. Other schemes and failed
			// launches return false and load in place.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null && !isFirstPartyUrl(url)) {
					try {
						if (url.startsWith("http://") || url.startsWith(
								"https://")) {
							view.getContext().startActivity(
									new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							return true;
						} else if (url.startsWith("data:")) {
							Intent selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
									Intent.CATEGORY_APP_BROWSER);
							Intent data = selectorIntent.setData(Uri.parse(url));
							startActivity(data);
							return true;
						} else if (url.startsWith("tel:")) {
							Intent intent = new Intent(Intent.ACTION_DIAL,
									Uri.parse(url));
							startActivity(intent);
							return true;
						} else if (url.contains("mailto:")) {
							view.getContext().startActivity(
									new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							return true;
						}
					} catch (Exception e) {
						Logger.debug("Failed to open external URL, Error: " + e.toString());
						return false;
					}
				}

				return false;
			}

			// Every page finish, reloads included, re-injects the window functions and sends
			// session data before the progress UI is hidden, so later page calls find them.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				injectBackButtonScript();
				injectDestroyOnCloseScript();
				hideChatBox();
				injectSslHandshakeScript();
				injectEventListenerScript();
				sendHybridSessionData();
				if(!getMfSdkProperties().disableSDKLoadingPopup()) {
					if (getMfSdkProperties().isShowCustomProgressBar()) {
						getMfSdkProperties().getMfSDKMessagingHandler().hideCustomProgressBar();
					} else {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				}
			}

			// Answers a client-certificate request from a PKCS12 asset. Every key entry is visited
			// and the last one wins. Its alias is then deleted only from the in-memory KeyStore,
			// not from the asset. Any failure cancels the request.
			@Override
			public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
				Logger.logObject("onReceivedClientCertRequest...");
				try {
					String fileName = getMfSdkProperties().getClientCertificateFileName();
					String password = getMfSdkProperties()
							.getClientCertificatePassword();



					InputStream is = getAssets().open(fileName);

					if (is != null) {
						KeyStore ks = KeyStore.getInstance("PKCS12");
						try {
							ks.load(is, password != null ? password.toCharArray() : null);
						} finally {
							is.close();
						}

						KeyStore.PasswordProtection keyPassword =
								new KeyStore.PasswordProtection(password != null ? password.toCharArray() : null);


						Enumeration<String> aliases = ks.aliases();
						PrivateKey privateKey = null;
						X509Certificate[] certs = null;
						String alias = null;
						while (aliases.hasMoreElements()) {
							alias = aliases.nextElement();
							if (ks.isKeyEntry(alias)) {
								KeyStore.PrivateKeyEntry pkEntry =
										(KeyStore.PrivateKeyEntry) ks.getEntry(alias, keyPassword);
								privateKey = pkEntry.getPrivateKey();
								certs = (X509Certificate[]) pkEntry.getCertificateChain();
							}
						}

						if (alias != null) {
							ks.deleteEntry(alias);
						}

						request.proceed(privateKey, certs);

					} else {
						Logger.logObject("certificate file" + fileName + "is not found or file is not proper. Client certificate should be in .pfx pr .p12 format....");
					}
				} catch (Exception ex) {
					Logger.debug(TAG, "Exception processing client certificate");
					Logger.debug(TAG, ex.getMessage());
					request.cancel();
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
				// The SSL dialog is built once per client and shown again on later errors.
				// Dismissing it finishes the activity.
				if (sslDialog == null) {
					DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(), "MFSDK12");
					DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					};
					sslDialog = UiUtils.showSingleButtonDialog(ChatActivity.this,message, clickListener1);
				} else {
					if (!sslDialog.isShowing()) {
						sslDialog.show();
					}
				}
			}
		});
		// Load decision. If encryption is not disabled and a customer or session id exists, the
		// network is checked and the ids are encrypted once before loading. Otherwise the network
		// is checked, then SafetyNet runs if enabled, or the page loads. No network finishes via
		// the MFSDK8 dialog.
		if(sessionProperties == null || !sessionProperties.isDisableUserInfoEncryption()) {
			if (getCustomerId() != null || getSessionId() != null) {
				boolean networkAvailable = UrlBuilder.isNetworkAvailable(ChatActivity.this);
				if (!networkAvailable) {
					DialogMessage message = messageRepository.getDialogStrings(
							getLanguageCode(), "MFSDK8");
					DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					};
					UiUtils.showSingleButtonDialog(ChatActivity.this,message, clickListener);
					return;
				}

				// A restored sessionEncrypted skips the RSA call and loads straight away.
				if (!sessionEncrypted) {
					Logger.logObject("Calling RSA API...");
					boolean displayMessage =getMfSdkProperties().isShowCustomProgressBar()
							|| getMfSdkProperties().disableSDKLoadingPopup();
					new RsaKeyTask(ChatActivity.this, UrlBuilder.buildRsaKeyUrl(domain, botId),
							getCustomerId(), getSessionId(),
							displayMessage, new RsaKeyTask.RsaKeyCallback() {
						@Override
						public void onRsaKeyResult(RsaKeyTask.RsaKeyResult result) {
							if (result.isSuccess()) {
								Logger.logObject("RSA API response success");
								setCustomerId(result.getCipherCrn());
								if (result.getCipherSessionId() != null) {
									setSessionId(result.getCipherSessionId());
								}
								sessionEncrypted = true;

								reloadWebSdk();

							} else {
								DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(), "MFSDK9");
								DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										finish();
									}
								};
								UiUtils.showTwoButtonDialog(ChatActivity.this,message,retryClickListener,clickListener1);
							}
						}
					}).execute();
				} else {

					reloadWebSdk();
				}
			} else {
				boolean networkAvailable = UrlBuilder.isNetworkAvailable(ChatActivity.this);
				if (!networkAvailable) {
					DialogMessage message = messageRepository.getDialogStrings(getLanguageCode(), "MFSDK8");
					DialogInterface.OnClickListener clickListener1 = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					};
					UiUtils.showSingleButtonDialog(ChatActivity.this,message, clickListener1);
				} else {
					if (getMfSdkProperties().isEnableSafetyNet()) {

						GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
						int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
						// If Play services are missing, the page is not loaded here. A
						// user-resolvable problem shows the services dialog with request code
						// 3001.
						if (status != ConnectionResult.SUCCESS) {
							if (googleApiAvailability.isUserResolvableError(status)) {
								googleApiAvailability.getErrorDialog(this, status,
										3001).show();
							}
						} else {
							SafetyNetChecker safetyNetChecker = new SafetyNetChecker(this, getMfSdkProperties()
									.getSafetyNetApiKey(), buildSafetyNetVerifyUrl(domain), botId);
							safetyNetCallback = new ChatErrorHandler(this, safetyNetChecker);
							safetyNetChecker.attest2(safetyNetCallback);
						}
					} else {
						reloadWebSdk();
					}

				}
			}
		}else{
			boolean networkAvailable = UrlBuilder.isNetworkAvailable(ChatActivity.this);
			if (!networkAvailable) {
				DialogMessage message = messageRepository.getDialogStrings(
						getLanguageCode(), "MFSDK8");
				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				};
				UiUtils.showSingleButtonDialog(ChatActivity.this,message, clickListener);
				return;
			}else{
				if (getMfSdkProperties().isEnableSafetyNet()) {

					GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
					int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
					if (status != ConnectionResult.SUCCESS) {
						if (googleApiAvailability.isUserResolvableError(status)) {
							googleApiAvailability.getErrorDialog(this, status,
									3001).show();
						}
					} else {
						SafetyNetChecker safetyNetChecker = new SafetyNetChecker(this, getMfSdkProperties()
								.getSafetyNetApiKey(), buildSafetyNetVerifyUrl(domain), botId);
						safetyNetCallback = new ChatErrorHandler(this, safetyNetChecker);
						safetyNetChecker.attest2(safetyNetCallback);
					}
				} else {
					reloadWebSdk();
				}
			}
		}
	} catch (Exception ex) {
		// A setup exception finishes the activity without any message.
		finish();
	}

}

/**
 * Both URL forms carry the current language code. The workspace form is used whenever a workspace
 * id is set.
 */
final void reloadWebSdk() {
	Logger.logObject("Reloading websdk...");
	if (!hasWorkspaceId()) {
		webView.loadUrl(UrlBuilder.buildMobileAndroidUrlWithLang(domain,getLanguageCode()));
	} else {
		webView.loadUrl(UrlBuilder
				.buildMobileAndroidUrlWithAnchorAndLang(domain,
						getMfSdkProperties().getWorkspaceId(), getLanguageCode()));
	}
}

/**
 * Writes into the session's userInfo map in place. When there is no map, nothing is stored.
 */
private void setCustomerId(String customerId) {
	if (sessionProperties != null && sessionProperties.getUserInfo() != null) {
		sessionProperties.getUserInfo().put("CUSTOMER_ID", customerId);
	}
}

/**
 * Returns null when there are no properties, no map, or no CUSTOMER_ID key. An empty string is
 * returned as it is, and buildInitJson skips empty ids.
 */
public String getCustomerId() {
	if (sessionProperties == null){
		return null;
	}

	HashMap<String, String> userInfo = sessionProperties.getUserInfo();

	if (userInfo == null) {
		return null;
	}

	if (userInfo.containsKey("CUSTOMER_ID")) {
		return userInfo.get("CUSTOMER_ID");
	} else {
		return null;
	}

}


private void setSessionId(String sessionId) {
	if (sessionProperties != null && sessionProperties.getUserInfo() != null) {
		sessionProperties.getUserInfo().put("SESSION_ID", sessionId);
	}
}

public String getSessionId() {
	if (sessionProperties  == null){
		return null;
	}

	HashMap<String, String> userInfo = sessionProperties.getUserInfo();

	if (userInfo == null) {
		return null;
	}

	if (userInfo.containsKey("SESSION_ID")) {
		return userInfo.get("SESSION_ID");
	} else {
		return null;
	}

}

/**
 * Keeps only the scheme and host of the domain and appends the fixed verify path, so any port or
 * path in the domain is dropped.
 */
private String buildSafetyNetVerifyUrl(String targetUrl) throws URISyntaxException {
	URI uri = new URI(targetUrl);
	String scheme = uri.getScheme();
	String host = uri.getHost();
	return scheme + "://" + host + "/landelio/security/safetynet/verify/offline";
}

private String getApplicationId() {
	String appId = PreferenceStore.getInstance(this).getString("applicationId");
	return appId;
}

/**
 * Creates the public Downloads folder if it is missing and always appends ".pdf". For example,
 * "statement" becomes statement.pdf in that folder.
 */
public static String getPdfFile(String fileName) {
	final String pdfFolderPath = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

	File folder = new File(pdfFolderPath);
	if (!folder.exists()) {
		folder.mkdirs();
	}

	String filePath = folder.getAbsolutePath() + "/" + fileName + ".pdf";
	return filePath;
}

private static boolean isInsideFolder(File file, File folder) throws IOException {
	// The trailing separator stops a sibling folder whose name starts with the same text, such as
	// Downloads2, from passing as inside Downloads.
	String folderPath = folder.getCanonicalPath() + File.separator;
	return file.getCanonicalPath().startsWith(folderPath);
}

private float getAvailableStorageMb() {
	StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
	// Block size times free blocks, divided by 1048576. For example, 4096-byte blocks with 25600
	// free give 100 MB. The product is a long, computed before the float division.
	return stats.getBlockSizeLong() * stats.getAvailableBlocksLong() / (1024f * 1024f);
}

private void showNotEnoughSpaceDialog() {

	new AlertDialog.Builder(ChatActivity.this)
			.setMessage("Not Enough Space! Please free up space to store PDF")
			.setNegativeButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();
}

/**
 * Routes activity results. Code 101 delivers the chosen files to the WebView, code 1 writes the
 * parked PDF bytes to the chosen document, and code 2 opens the picked PDF. The final else runs
 * for every result except a successful code 2. By then a successful chooser's callback is already
 * null, so only a cancelled chooser receives null.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	if (resultCode == RESULT_OK && requestCode == 101) {
		if (fileChooserCallback == null) return;
		try {
			fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
			fileChooserCallback = null;
		} catch (Exception e) {
			Logger.debug("Exception during setting value to onReceiveValue : " + e.getLocalizedMessage(), e);
		}
	}

	/*
	 * On Android 10 PDF
	 * Creation on download folder is done here
	 * */
	if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
		Intent mIntent = ChatActivity.this.getIntent();
		Uri uri = intent.getData();
		// Reads the bytes and base name that createPDFFromBase64 stored on this activity's intent
		// before opening the picker.
		byte[] byteToWrite = mIntent.getByteArrayExtra("byteToWrite");
		String fileName = mIntent.getStringExtra("fileName");
			try {
				ParcelFileDescriptor pfd = this.getContentResolver().
						openFileDescriptor(uri, "w");
				if (pfd != null) {
					FileOutputStream fileOutputStream =
							new FileOutputStream(pfd.getFileDescriptor());
					try {
						fileOutputStream.write(byteToWrite);
					} finally {
						fileOutputStream.close();
						pfd.close();
					}
				}
				showPdfDownloadedDialog(fileName);

			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/*
	* To open downloaded PDF Document
	* */
	if (requestCode == 2 && resultCode == RESULT_OK) {
		startActivity(intent);
	} else {
		if (fileChooserCallback != null) {
			try {
				fileChooserCallback.onReceiveValue(null);
				fileChooserCallback = null;
			} catch (Exception e) {
				Logger.debug("Exception during setting value to onReceiveValue : " + e.getLocalizedMessage(), e);
			}
		}
	}
}

/**
 * Acts only when the file exists at the getPdfFile path. From Android 10 the open-document result
 * comes back under code 2 and is launched from onActivityResult; below that a chooser is started
 * directly.
 */
private void openPdf(String fileName) {
	File file = new File(getPdfFile(fileName));
	if (file.exists()) {
		int currentApiVersion = Build.VERSION.SDK_INT;
		Uri uri = FileProvider.getUriForFile(getApplicationContext(), fileProviderAuthority, file);

		Intent intent1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent1.addCategory(Intent.CATEGORY_OPENABLE);
		intent1.setType("application/pdf");
		intent1.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		Intent intent = Intent.createChooser(intent1, "Open with");
		intent1.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
		try {
			if (currentApiVersion >= Build.VERSION_CODES.Q) {
				startActivityForResult(intent1, 2);
			} else {
				startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
			Logger.debug("Failed to open PDF " + e.getLocalizedMessage());
		}
	}

}

/**
 * VIEW opens the file through openPdf with the same name, and CANCEL only dismisses.
 */
private void showPdfDownloadedDialog(final String fileName) {
	new AlertDialog.Builder(ChatActivity.this)
			.setMessage(fileName + " downloaded successfully. Please click on View to open PDF.")
			.setPositiveButton("VIEW", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					openPdf(fileName);
				}
			}).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}).create().show();
}

/**
 * Each registration here is undone in onStop, so the logout listener and the search receiver are
 * active only while the activity is started.
 */
@Override
protected void onStart() {
	super.onStart();
	Logger.logObject("Starting...");
	if (speechManager != null && speechManager.isInitialised()) {
		speechManager.onStart();
	}

	if (MfSdkUIKit.getNotificationData() != null) {
		pendingNotification = MfSdkUIKit.getNotificationData();
	}
	try {
		((MfSdkUIKit) MfSdkUIProvider.getUi()).addLogoutListener(logoutCallback);
	} catch (Exception ignored){
		Logger.debug("Failed to register logout callback!");
	}
	final IntentFilter searchIntentFilter = new IntentFilter();
	searchIntentFilter
			.addAction("com.landelio.android.MFSearchResponseModel");
	searchIntentFilter
			.addAction("com.landelio.android.MFSSLResult");
	searchIntentFilter
			.addAction("com.landelio.android.sliding_view");
	LocalBroadcastManager.getInstance(this).registerReceiver(
			searchReceiver, searchIntentFilter);

}

@Override
protected void onStop() {
	super.onStop();
	Logger.logObject("Stopping");
	if (speechManager != null && speechManager.isInitialised()) {
		speechManager.onStop();
	}

	try {
		((MfSdkUIKit) MfSdkUIProvider.getUi()).removeLogoutListener(logoutCallback);
	} catch (Exception ignored){
		Logger.debug("Failed to unregister logout callback!");
	}

	LocalBroadcastManager.getInstance(this).unregisterReceiver(searchReceiver);
}

@Override
protected void onRestart() {
	// Both the permission and the flag are needed, and the flag is cleared only after a stored
	// payload has been replayed.
	super.onRestart();
	// Retry the pending PDF save after returning from the app settings screen
	if (hasStoragePermission() && pendingStoragePdf) {
		if (pdfBase64 != null && pdfFileName != null) {
			jsBridge.createPDFFromBase64(pdfBase64, pdfFileName);
			pendingStoragePdf = false;
		}
	}
}

/**
 * A close deferred while paused finishes here. A pause longer than 5 minutes plus 6 seconds
 * (306000 ms), with scheduled refresh on, reloads the page; for example, a 6 minute pause of
 * 360000 ms reloads. The foreground event is sent only when that setting is on and a pause was
 * recorded.
 */
@Override
protected void onResume() {
	super.onResume();

	resumed = true;
	if (hasRecordAudioPermission()) {
		if (speechManager != null && speechManager.isInitialised()) {
			speechManager.onResume();
		}
	}

	if (pendingFinish) {
		pendingFinish = false;
		finish();
	}

	if (MFSDKMessagingManagerKit.getNotificationInterceptor() != null) {
		MFNotification.NotificationOnScreenHandler onScreenHandler = new MFNotification.NotificationOnScreenHandler() {
		};
		MFSDKMessagingManagerKit.getNotificationInterceptor().setNotificationOnScreenHandler(onScreenHandler);
		MFSDKMessagingManagerKit.getNotificationInterceptor().registerNotificationListener(this);
	}

	Logger.logObject("Coming in foreground...");
	if (backgroundTimestamp != -1 && getMfSdkProperties().isEnableScheduledBackgroundRefresh()) {
		long currentTime = System.currentTimeMillis();
		long diff = currentTime - backgroundTimestamp;

		if (diff > 5 * 60 * 1000 + 6000) {
			if (!getMfSdkProperties().disableSDKLoadingPopup()) {
				if (getMfSdkProperties().isShowCustomProgressBar()) {
					getMfSdkProperties().getMfSDKMessagingHandler()
							.hideCustomProgressBar();
				} else {
					if (progressDialog != null && !progressDialog.isShowing()) {
						progressDialog.setMessage("Loading...");
						progressDialog.show();
					}
				}
			}

			reloadWebSdk();
		}

		backgroundTimestamp = -1;

		String jsString = "websdk.voiceSdkOnForeground('true')";
		evaluateScript(jsString);
	}

	// A notification captured in onStart is delivered only after a real pause, and then the system
	// notifications are cleared.
	if (pendingNotification != null && inBackground) {
		sendNotificationDetails(pendingNotification);
		NotificationHelper.clearAllNotification(this);
		pendingNotification = null;
		inBackground = false;
	}

}

/**
 * Saves the session properties and the encryption flag, so a recreated activity skips the RSA
 * call.
 */
@Override
public void onSaveInstanceState(Bundle savedInstanceState) {
	super.onSaveInstanceState(savedInstanceState);
	savedInstanceState.putParcelable("saved_instance_session_properties", sessionProperties);
	savedInstanceState.putBoolean("saved_instance_is_cus_sess_encrypted", sessionEncrypted);
}

@Override
protected void onPause() {
	super.onPause();

	resumed = false;

	inBackground = true;
	try {
		if (speechManager != null && speechManager.isInitialised()) {
			speechManager.onPause();
		}
		if (MFSDKMessagingManagerKit.getNotificationInterceptor() != null) {
			MFSDKMessagingManagerKit.getNotificationInterceptor()
					.unregisterNotificationListener(this);
		}
	} catch (Exception ex) {
		Logger.debug("Failed to pause mVoiceSDK");
	}
	Logger.logObject("Going in background...");
	// Recorded last, so onResume measures from the moment the pause finished.
	backgroundTimestamp = System.currentTimeMillis();
}

/**
 * Returns an empty string when there are no session properties, so sendHybridSessionData then
 * evaluates "websdk.receive();". Otherwise it returns the page context id plus every userInfo pair
 * as one JSON object.
 */
public String buildUserInfoJson() throws JSONException {
	JSONObject userInfoJson = new JSONObject();
	String pContextID = "";
	if (sessionProperties == null) {
		return pContextID;
	}

	if (sessionProperties.getPageContextID() != null) {
		pContextID = sessionProperties.getPageContextID();
		Logger.info("pageContextId : " + pContextID);
		userInfoJson.put("pageContextId", sessionProperties.getPageContextID());
	}
	HashMap<String, String> sessionData = sessionProperties.getUserInfo();
	if (sessionData != null) {
		for (String str_key : sessionData.keySet()) {
			// Values may hold customer and session tokens, so only the key is logged
			Logger.info(str_key + " : ***");
			userInfoJson.put(str_key, sessionData.get(str_key));
		}
	} else {
		Logger.info("UserInfo is null");
	}
	return userInfoJson.toString();
}

/**
 * Sends, for example, window.fetchSslFlag({"result":true,"requestCode":"7"}).
 */
private void sendSslResult(boolean result, String requestCode) throws JSONException {
	JSONObject sslResult = new JSONObject();
	sslResult.put("result", result);
	sslResult.put("requestCode", requestCode);
	evaluateScript("window.fetchSslFlag(" + sslResult + ")");
}

/**
 * Defines window.destroyOnClose with the same body as backButtonAction and hideChatBox: it removes
 * the chat frames and then closes the activity through the bridge.
 */
private void injectDestroyOnCloseScript() {
	String script = "window.destroyOnClose = function(){\n" +
			"        $(\"#chatButtonFrame, #chatBoxFrame\").remove();\n" +
			"        MFJSInterface.closeActivity();" +
			"    }";
	evaluateScript(script);
}


private void sendHybridSessionData(){

	String sessionData = null;
	try {
		sessionData = buildUserInfoJson();
	} catch (JSONException e) {
		Log.e(TAG,e.toString());
	}
	// A JSONException leaves sessionData null, so "websdk.receive(null);" is sent.
	evaluateScript("websdk.receive("+sessionData+");");

}

private void injectBackButtonScript() {
	String script = "window.backButtonAction = function(){\n" +
			"        $(\"#chatButtonFrame, #chatBoxFrame\").remove();\n" +
			"        MFJSInterface.closeActivity();" +
			"    }";
	evaluateScript(script);
}

/**
 * When the page's options.sslEnabled is set, the check is delegated to the native doSSLHandshake
 * with the message id as request code. Otherwise the chat box is told at once that the check
 * passed.
 */
private void injectSslHandshakeScript() {
	String script = "window.doSslHandshake = function(data){\n" +
			"      //call native method\n" +
			"      if(window.options.sslEnabled){\n" +
			"       MFJSInterface.doSSLHandshake(data.url, data.messageId); \n" +
			"      }\n" +
			"      else{\n" +
			"        chatBoxWindow.postMessage({ type:\"sslCheck\", \"data\" : {\n" +
			"          result: true\n" +
			"        }}, window.options.parentDomain);\n" +
			"      }\n" +
			"    }";
	evaluateScript(script);
}

private void hideChatBox() {
	String script = "window.hideChatBox = function(){\n" +
			"        $(\"#chatButtonFrame, #chatBoxFrame\").remove();\n" +
			"        MFJSInterface.closeActivity();" +
			"    }";
	evaluateScript(script);
}


/**
 * Forwards each websdkdata event's outData to the bridge's postMessage.
 */
private void injectEventListenerScript() {
	String script = "websdk.addEventListener(\"websdkdata\", "
			+"function(e){"
			+"console.log(\"outData\");"
			+"console.log(e.data.outData);"
			+ "MFJSInterface.postMessage(e.data.outData);});";
	evaluateScript(script);
}

/**
 * WebView calls must run on the UI thread, so callers on other threads post through runOnUiThread
 * first. After destroyWebView sets the field to null, the exception is caught and logged.
 */
private void evaluateScript(String script) {
	try {
		webView.evaluateJavascript(script, null);
	} catch (Exception ex) {
		Log.d(TAG, ex.toString());
	}
}

/**
 * The WebView is detached from its parent before it is destroyed, and the field is nulled so later
 * calls do nothing.
 */
public void destroyWebView() {
	if (webView != null) {
		if (contentLayout != null) {
			contentLayout.removeView(webView);
		}
		webView.destroy();
		webView = null;
	}
}

@Override
public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
	// Code 1 shows a settings prompt only when the mic is denied and no rationale should be shown.
	// Code 2 answers the saved geolocation callback using the first result only. Code 3 needs both
	// grants to replay a pending PDF; any other outcome shows the storage settings dialog.
	switch (requestCode) {
		case 1:
			if(grantResults.length > 0 && grantResults[0]!=PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this,permissions[0])){
				String message = null;

				if (sessionProperties != null && sessionProperties.getPermissionAlertInfo() != null) {
					if (sessionProperties.getPermissionAlertInfo()
							.containsKey("MFSDK_VOICE_AUTH")) {
						message = (String) sessionProperties.getPermissionAlertInfo()
								.get("MFSDK_VOICE_AUTH");
					} else {
						message = "To record & send messages, allow access to your mic in Settings";
					}
				} else {
					message = "To record & send messages, allow access to your mic in Settings";
				}

				AlertDialog alertDialog = new AlertDialog.Builder(this)
						.setTitle("Allow this app to Record Audio")
						.setMessage(message)
						.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								openAppSettings();
							}
						}).setNegativeButton("NO THANKS", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				alertDialog.show();
			}
			break;
		case 2:
			if (grantResults.length > 0 &&
					grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (locationCallback != null) {
					locationCallback.invoke(locationOrigin, true, true);
				}
			} else {
				if (locationCallback != null) {
					locationCallback.invoke(locationOrigin, false, false);
				}
			}
			break;
		case 3:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
					grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				if (pendingLocationPdf) {
					jsBridge.createPDFFromBase64(pdfBase64, pdfFileName);
					pendingLocationPdf = false;
				}
			} else {
				showStoragePermissionDialog();
			}
			break;
	}
}

private void showStoragePermissionDialog() {
	// Choosing Setting marks the PDF save as pending, so onRestart can replay it after the user
	// returns with storage granted.
	AlertDialog alertDialog = new AlertDialog.Builder(this)
			.setTitle("Required Storage Permission")
			.setMessage("To Store/Upload file, allow storage permission from Setting")
			.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					openAppSettings();
					pendingStoragePdf = true;
				}
			}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create();
	alertDialog.show();
}

/**
 * Opens this app's details screen in system settings, identified by its package name.
 */
private void openAppSettings() {
	Intent intent = new Intent();
	intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
	Uri uri = Uri.fromParts("package", getPackageName(), null);
	intent.setData(uri);
	startActivity(intent);
}

/**
 * The close receiver and the speech listener are released, and the WebView is destroyed, before
 * super.onDestroy.
 */
@Override
protected void onDestroy() {
	try {
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(closeReceiver);
	} catch (Exception ex) {
		Logger.debug("Failed to unregister MFCLOSE_CHATACTIVITY_INTENT_FILTER broadcast");
	}
	if (speechManager != null) {
		speechManager.unregisterVoiceSDKListener();
	}
	destroyWebView();

	super.onDestroy();
}

private View getCustomView() {
	return MfSdkUIProvider.getUi()
			.getSlidingView();
}

/**
 * Passes title, body, id and type to websdk.setNotificationDetails. The "nTrigger":"touch" tag is
 * added only while inBackground is still true, as it is when onResume delivers a pending
 * notification.
 */
public void sendNotificationDetails(NotificationData data) {
	JsonObject notificationJson = new JsonObject();
	notificationJson.addProperty("title", data.getTitle());
	notificationJson.addProperty("body", data.getBody());
	notificationJson.addProperty("notificationId", data.getNotificationId());
	notificationJson.addProperty("notificationType", data.getNotificationType());
	if(inBackground){
		notificationJson.addProperty("nTrigger","touch");
	}
	Logger.logString(notificationJson.toString());
	evaluateScript("websdk.setNotificationDetails("+ notificationJson.toString() + ")");
}

/**
 * Builds the init data on the calling bridge thread and evaluates it on the UI thread.
 */
private void sendInitData() {
	String initData = buildInitJson(new JsonObject());

	Logger.logObject("Sending below init data to websdk");
	Logger.logString(initData);

	final String func = "websdk.invokeInit(" + initData + ");";

	runOnUiThread(new Runnable() {
		@Override
		public void run() {
			evaluateScript(func);
		}
	});
}

/**
 * Returns {"initData":{...},"willPersist":true} merged into inputData. Any exception is caught,
 * and whatever inputData held so far is returned; sendInitData, for example, would then send {}.
 */
public String buildInitJson(JsonObject inputData) {

	try {
		JsonObject initData = new JsonObject();

		// botId is sent only when no workspace id is set, because the workspace URL carries its
		// own anchor.
		if (!hasWorkspaceId()) {
			if (botId != null) {
				initData.addProperty("botId", botId);
			}
		}

		// The third speech provider gets no speechConfig block.
		if(sessionProperties.getSpeechProviderForVoice() != MFSDKSessionProperties.SpeechProviderForVoice.MICROSOFT_SPEECH_PROVIDER) {
			JsonObject speechEnVoiceConfig = new JsonObject();
			speechEnVoiceConfig.addProperty("speechAPIKey", speechApiKey);
			speechEnVoiceConfig.addProperty("language", sessionProperties.getSpeechToTextLanguage());
			initData.add("speechConfig", speechEnVoiceConfig);
		}
		boolean sslEnable = getMfSdkProperties().isEnableSSL();

		initData.addProperty("sslEnabled", sslEnable);

		JsonObject inData = new JsonObject();

		inData.addProperty("host", "hyb");
		inData.addProperty("OS", "and");


		if (sessionProperties != null) {
			HashMap<String, String> staticMsg = sessionProperties.getStaticMessages();

			// Static messages become top-level initData fields, so a message sharing a name with
			// an earlier field, such as "sslEnabled", replaces it.
			if (staticMsg != null && !staticMsg.isEmpty()) {
				for (Map.Entry<String, String> entry : staticMsg.entrySet()) {
					initData.addProperty(entry.getKey(),
							entry.getValue());
				}
			}

			HashMap<String, String> userInfo = sessionProperties.getUserInfo();

			if (userInfo != null) {
				if (userInfo.containsKey("CUSTOMER_ID")) {
					if (!TextUtils.isEmpty(userInfo.get("CUSTOMER_ID"))) {
						initData.addProperty("customerId",
								userInfo.get("CUSTOMER_ID"));
					}
				}

				if (userInfo.containsKey("SESSION_ID")) {
					if (!TextUtils.isEmpty(userInfo.get("SESSION_ID"))) {
						initData.addProperty("appSessionToken", userInfo.get("SESSION_ID"));
					}

				}

				JsonObject customerInfoData = new JsonObject();

				// Stays true only if every userInfo key is CUSTOMER_ID or SESSION_ID, compared
				// without case. Any other key, such as "tier", goes into customerInfo. A key like
				// "customer_id" is left out of customerInfo and also not sent as customerId.
				boolean containsCustomVoiceInfo = true;
				for (Map.Entry<String, String> entry : userInfo.entrySet()) {
					if (!("CUSTOMER_ID".equalsIgnoreCase(entry.getKey()) ||
							"SESSION_ID".equalsIgnoreCase(entry.getKey()))) {
							containsCustomVoiceInfo = false;
							customerInfoData.addProperty(entry.getKey(),
									entry.getValue());

					}
				}

				if (!containsCustomVoiceInfo) {
					initData.add("customerInfo", customerInfoData);
				}
			}

			HashMap<String, String> externalData = sessionProperties
					.getInDataExtraInformation();

			// Extra entries go into inData and can replace the fixed "host" and "OS" values.
			if (externalData != null && !externalData.isEmpty()) {
				for (Map.Entry<String, String> entry : externalData.entrySet()) {
					inData.addProperty(entry.getKey(),
							entry.getValue());
				}
			}
			if (sessionProperties != null) {
				JsonObject i18nData = new JsonObject();
				i18nData.addProperty("enabled", sessionProperties.isEnableMultiLanguage());
				i18nData.addProperty("langCode", getLanguageCode());
				initData.add("i18nSupport", i18nData);
			}
		}

		initData.addProperty("isFirstLaunch", false);
		if (sessionProperties != null && !TextUtils.isEmpty(sessionProperties.getPageContextID())) {
			inData.addProperty("pageContext", sessionProperties.getPageContextID());
		}

		initData.add("inData",inData);

		JsonObject analyticsObj = new JsonObject();
		analyticsObj.addProperty("enabled",analyticsEnabled);

		JsonObject ids = new JsonObject();

		// The provider name doubles as the key of ids. For example, provider "p1" with id "X"
		// gives "ids":{"p1":"X"}. Without a provider, only "enabled" is sent.
		if(!TextUtils.isEmpty(analyticsProvider)){
			analyticsObj.addProperty("analyticsProvider",analyticsProvider);
			ids.addProperty(analyticsProvider, analyticsId);
			analyticsObj.add("ids",ids);
		}

		if(analyticsCrossDomains!=null && !analyticsCrossDomains.isEmpty()){

			JsonArray crossDomains = new JsonArray();

			// This loop variable shadows the static domain only inside the loop, and the cast
			// expects every element to be a String.
			for(String domain : (ArrayList<String>)analyticsCrossDomains){
				crossDomains.add(domain);
			}

			analyticsObj.add("crossDomains",crossDomains);
		}

		initData.add("analytics",analyticsObj);

		JsonObject applicationInfo = new JsonObject();

		if (!TextUtils.isEmpty(getApplicationId())) {
			applicationInfo.addProperty("applicationId", getApplicationId());
		}

		applicationInfo.addProperty("applicationBundleId", getApplicationContext().getPackageName());

		initData.add("applicationInfo", applicationInfo);

		JsonObject deviceInfo = new JsonObject();
		String deviceID = UiUtils.getAndroidId(this);
		deviceInfo.addProperty("deviceID", deviceID);
		String osVersion = UiUtils.getOsVersion();
		deviceInfo.addProperty("osVersion", osVersion);
		String brand = UiUtils.getManufacturer();
		deviceInfo.addProperty("brand", brand);
		String model = UiUtils.getModel();
		deviceInfo.addProperty("model", model);
		String sdkVersion = UiUtils.getSdkVersion();
		deviceInfo.addProperty("sdkVersion", sdkVersion);
		deviceInfo.addProperty("appVersion", getMfSdkProperties().getAppVersion());
		initData.add("deviceInfo", deviceInfo);

		PreferenceStore preferenceStore = PreferenceStore
				.getInstance(this);
		String qapToken = preferenceStore.getString("qapToken");
		// QAP is reported as enabled whenever a non-empty "qapToken" is stored.
		if (!TextUtils.isEmpty(qapToken)) {
			initData.addProperty("isQAPEnabled", true);
		} else {
			initData.addProperty("isQAPEnabled", false);
		}

		// First history page. It fetches up to the init count of the latest messages and reverses
		// storage order into the array. The last returned record becomes the cursor for
		// getHistoryMessages. For example, 30 stored with an init count of 20 sends 20 with
		// loadMore true. An empty store sets historyExhausted instead.
		if (historyEnabled) {
			JsonObject historyMessageData = new JsonObject();
			JsonArray historyMessages = new JsonArray();

			long total = MessageStorage.getInstance(this).countMessages();

			if (total > 0) {
				int loadMessageCount = MFSDKMessagingManagerKit.getInstance().getMFSDKProperties()
						.getHistoryMessageInitCount();

				List<MessageRecord> records = MessageStorage.getInstance(this).getLatestMessages(loadMessageCount, false);

				if (records != null && records.size() > 0) {


					for (int i = records.size() - 1 ; i >= 0; i--) {
						historyMessages.add(records.get(i).getText());
					}

					lastHistoryMessage = records.get(records.size()-1);
					historyMessageData.add("messages", historyMessages);

					if (total > loadMessageCount) {
						historyMessageData.addProperty("loadMore", true);
					} else {
						historyMessageData.addProperty("loadMore", false);
					}

					initData.add("nativeMessages", historyMessageData);

				}
			} else {
				historyExhausted = true;
			}

		}

		inputData.add("initData", initData);
		inputData.addProperty("willPersist", true);
	} catch (Exception e) {
		Logger.debug("Failed to created Init data json!");
	}
	return inputData.toString();
}

@Override
public boolean dispatchTouchEvent(MotionEvent ev) {
	return super.dispatchTouchEvent(ev);
}

@Override
public void onConfigurationChanged(Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
}

SafetyNetChecker.ResultCallback safetyNetCallback;
}
