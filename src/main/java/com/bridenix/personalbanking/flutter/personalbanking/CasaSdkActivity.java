/*
 * Hosts a Flutter screen as an Android activity and receives NFC state changes and document chip
 * data through the two NFCUtils listener interfaces, with every method body implemented natively.
 * Creating an instance takes two native steps: a static call builds an Object array before the
 * superclass constructor runs, then a second call receives the new instance together with that
 * array. Android drives the overridden lifecycle, permission, activity-result, back and new-intent
 * callbacks, and setBaseMethodCallHandler is the override through which a channel handler is
 * supplied.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.fenvabex.mnr.DocumentChipData;
import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CasaSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener, NFCUtils.EFRNFCStateListener {

    @NotNull
    private String CHANNEL_NAME;
    private String TAG;
    @NotNull
    private String GET_CASASDK_CONFIG_DATA;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private String INITIALIZE_FACETEC_SDK;
    @NotNull
    private String SUBMIT_LIVELINESS_MODULE;
    @NotNull
    private String LAUNCH_LIVELINESS;
    @NotNull
    private String POST_LIVELINESS;
    @NotNull
    private String NFC_AVAILABLE_CHECK;
    @NotNull
    private String OPEN_NFC_SETTING;
    @NotNull
    private String LAUNCH_UAEPASS;
    @NotNull
    private String RETRY_LIVELINESS;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String SUCCESS;
    @NotNull
    private String COMPLETE_APPLICATION;
    @NotNull
    private String CHECK_PERMISSION_STATUS;
    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String OPEN_DEVICE_SETTINGS;
    @NotNull
    private String IS_UAE_PASS_INSTALLED;
    @NotNull
    private String REDIRECT_TO_REGISTRATION_SCREEN;
    @NotNull
    private String START_EFR_NFC_SCAN;
    @NotNull
    private String STATUS;
    /**
     * Android returns the request code with each permission or activity result, so
     * CAMERA_PERMISSION_REQUEST_CODE and the two DOC_UPLOAD codes need distinct values for results
     * to be told apart; as ints without initialisers they start at 0.
     */
    private int CAMERA_PERMISSION_REQUEST_CODE;
    private int CAMERA_PERMISSION_REQUEST_CODE_DOC_UPLOAD;
    private int GALLERY_PERMISSION_REQUEST_CODE_DOC_UPLOAD;
    private NfcAdapter adapter;
    /**
     * The wildcard value type accepts any String-keyed map, but nothing except null can be put
     * into the map through this reference.
     */
    private Map<String, ? extends Object> additionalParametersMap;
    private String journeyFlowValue;
    private String comboValue;
    private String referenceIdSwitchFromCOMBO;
    private int REQUEST_CODE_LAUNCH_OCR;
    private int EFR_REQUEST_CODE_LAUNCH_OCR;
    private int EFR_REQUEST_CODE_LAUNCH_LIVENESS;
    private AppsFlyerLib appsflyer;
    private boolean isLaunchNFC;
    private boolean isSplashScreenSaveAndRetrieveDisabledBool;
    private String clientId;
    private String requestId;

    // Loads the native library and binds this class's native methods.
    static {
        // If the library is missing for the device's ABI this throws UnsatisfiedLinkError, class
        // initialisation fails, and every later use of CasaSdkActivity throws
        // NoClassDefFoundError.
        System.loadLibrary("csnogznemu");
        Loader.l(771488570);
    }

    private static native Object[] $csnogznemu$B81741a18();

    private static native void $csnogznemu$E81741a18(Object instance, Object state);

    public CasaSdkActivity() {
        // Java lets code run before the superclass constructor only while evaluating the arguments
        // of this(...) or super(...), which is why the array comes from a static native call here.
        this($csnogznemu$B81741a18());
    }

    // The initial state is prepared natively before the superclass constructor runs.
    private CasaSdkActivity(Object[] os) {
        super();
        // Any instance field initialisers would run right after super() and before this call;
        // since none are declared, construction ends with this native step.
        $csnogznemu$E81741a18(this, os);
    }

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsflyer);

    @Override
    @NotNull
    public native String getBaseSdkId();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Flutter's embedding reads this when creating its view to choose between an opaque and a
     * transparent rendering surface.
     */
    @Override
    @NotNull
    public native TransparencyMode getTransparencyMode();

    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean disabled);


    /**
     * Runtime permission requests exist from API 23; grantResults lines up index by index with
     * permissions, and both arrays can be empty if the request was interrupted.
     */
    @Override
    @RequiresApi(
            api = 23
    )
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$8(CasaSdkActivity activity, DialogInterface dialog, int which);

    @Override
    public native void setBaseMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall flutterChannel, @NotNull io.flutter.plugin.common.MethodChannel.Result callHandler);



    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    /**
     * data may be null: when the started activity finishes without setting a result, Android
     * reports resultCode RESULT_CANCELED and no intent.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    @Override
    public native void onNFCSuccessData(@NotNull DocumentChipData.EmiratesChipData emiratesChipData);

    @Override
    protected native void onResume();

    /**
     * Android delivers intents here for an existing instance, for example under singleTop
     * launching, instead of creating a new one; getIntent() keeps returning the original intent
     * unless setIntent is called.
     */
    @Override
    protected native void onNewIntent(@NotNull Intent intent);

    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState state);

    private static final native void updateNFCState$lambda$3(CasaSdkActivity activity, NFCUtils.NfcState state);

    private final native void enableNfcForegroundDispatch();

    private final native void nfcAvailabilityCheck();

    private static final native void nfcAvailabilityCheck$lambda$4(CasaSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(CasaSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$6(CasaSdkActivity activity);

    private final native void initNfcAdapter();


    @Override
    protected native void onDestroy();

    private final native String getFormatedDate(String dateStr);

    private final native OnboardingOriginFields generateOnboardingDetails();

    private final native void redirectToLeadGenerationCASAJourney(LeadReasonDescriptions leadReason);

    private final native void getBundleData();

    private final native ApplyProductBean generateAccountBin();

    private final native List<Setting> generateSetting();

    private final native void enableNFC();

    /**
     * The requestCode given here is the one handed back to onRequestPermissionsResult, where it
     * identifies which request finished.
     */
    private final native void requestPermission(Context context, String[] permissions, int requestCode);

    public final native boolean isUAEPassAppInstalled();

    private final native void openAppPermissionSettings(Context context);

    private final native Map<String, Object> getAdditionalParameters();

    private final native void showMessageDialog(String message, DialogInterface.OnClickListener listener);

    private static final native void showMessageDialog$lambda$9(CasaSdkActivity activity, DialogInterface dialog, int which);

    public static native void n(CasaSdkActivity activity, NFCUtils.NfcState state);

    public static native void o(CasaSdkActivity activity);

    public static native void p(CasaSdkActivity activity, DialogInterface dialog, int which);

    public static native void q(CasaSdkActivity activity);

    public static native void r(CasaSdkActivity activity, DialogInterface dialog, int which);

    public static native void s(CasaSdkActivity activity);

}
