/*
 * An Activity built on BaseFlutterNtbEtbSdkActivity. Its lifecycle callbacks, new-intent handling,
 * permission and activity results, back press, Flutter engine setup and dialog helpers are all
 * native methods. Its static block loads the csnogznemu library and calls Loader.l before any
 * instance exists. Each instance is set up by one native call before the superclass constructor
 * and another after it. Fields carry no Java initializers, so they start as null, false or zero.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SupplementarySdkActivity extends BaseFlutterNtbEtbSdkActivity {

	/**
	 * A boxed Boolean, so null is a separate state from false, and unboxing it while null throws.
	 */
	private Boolean isSupplementaryFlow;
	private AppsFlyerLib appsflyer;

	/**
	 * As an int without an initializer, this starts at zero in Java, like
	 * CAMERA_PERMISSION_REQUEST_CODE below.
	 */
	private int EFR_REQUEST_CODE_LAUNCH_OCR;
	private String apiKey;
	private String cardNumber;
	private boolean isCardBlocked;
	@NotNull
	private String GET_SUPLLEMENTARYSDK_CONFIG_DATA;
	@NotNull
	private String EXIT_SDK;
	@NotNull
	private String EXIT_TO_HOME;
	@NotNull
	private String OPEN_KEYFACT_URL;
	@NotNull
	private String SUBMIT_APPSFLYER_EVENT;
	@NotNull
	private String COMPLETE_APPLICATION;
	@NotNull
	private String GetDateFromPattern;
	private int CAMERA_PERMISSION_REQUEST_CODE;

	static {
		// Loading the library first lets Loader.l and the native methods of this class bind before
		// any of them is used.
		System.loadLibrary("csnogznemu");
		Loader.l(-104346273);
	}

	private static native Object[] $csnogznemu$B1a487083();

	private static native void $csnogznemu$E1a487083(Object p0, Object p1);

	/**
	 * Android creates activities through this public no-argument constructor; the array from the B
	 * call is built before the private constructor's super call.
	 */
	public SupplementarySdkActivity() {
		this($csnogznemu$B1a487083());
	}

	// The native state is fetched before the superclass constructor runs and applied after it.
	private SupplementarySdkActivity(Object[] os) {
		super();
		$csnogznemu$E1a487083(this, os);
	}

	private final native AdditionalParameters generateAdditionalParametersObject();
	private final native Double getLongitude();
	private final native Double getLatitude();

	private final native String getFormattedDate(String format);

	/**
	 * n and o take the activity plus the dialog and button index that
	 * DialogInterface.OnClickListener.onClick receives, so they match the shape of a click
	 * callback for a given activity.
	 */
	public static native void n(SupplementarySdkActivity activity, DialogInterface dialog, int which);

	private static final native void onRequestPermissionsResult$lambda$0(SupplementarySdkActivity activity,
			DialogInterface dialog, int which);

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onNewIntent(@NotNull Intent intent);

	private final native void getBundleData();

	public final native AppsFlyerLib getAppsflyer();

	public final native void setAppsflyer(AppsFlyerLib appsflyer);

	public static native void o(SupplementarySdkActivity activity, DialogInterface dialog, int which);
	public final native void backToHome(@NotNull Activity app);
	@Override
	public native void onBackPressed();
	@Override
	public native void onFlutterEngineInitialized(@NotNull io.flutter.embedding.engine.FlutterEngine flutterEngine);
	@Override
	public native void setBaseMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall flutter_SDK_ID, @NotNull io.flutter.plugin.common.MethodChannel.Result methodCallHandler);

	/**
	 * Takes the message text and the OnClickListener to invoke on a button press, and hands both
	 * to native code.
	 */
	private final native void showMessageDialog(String message, DialogInterface.OnClickListener listener);

	private static final native void showMessageDialog$lambda$1(SupplementarySdkActivity activity, DialogInterface dialog, int which);

	public final native void restartTimer();

	@Override
	@RequiresApi(23)
	public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

	private final native OnboardingOriginFields generateOnboardingDetails();
	private final native AppSession generateAppSession();
	private final native List<Setting> generateSetting();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	@NotNull
	public native String getBaseSdkId();

	@Override
	@NotNull
	public native io.flutter.embedding.android.TransparencyMode getTransparencyMode();
}
