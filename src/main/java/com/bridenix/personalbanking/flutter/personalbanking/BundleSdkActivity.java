/*
 * Flutter-hosted screen built on BaseFlutterNtbEtbSdkActivity that also receives NFC state changes
 * and chip-read results through the two NFCUtils listener interfaces. Every method is native, and
 * the csnogznemu library is loaded in the static block. Calls from the Flutter side arrive in
 * setBaseMethodCallHandler together with the CallResult used to answer them. Activity results and
 * permission answers come back through onActivityResult and onRequestPermissionsResult, and the
 * generate methods build the session, setting, account, origin and extra-parameter objects.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import channel.CallChannel;
import channel.ChannelCall;

import com.fenvabex.mnr.DocumentChipData;
import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BundleSdkActivity
        extends BaseFlutterNtbEtbSdkActivity
        implements NFCUtils.NFCStateListener, NFCUtils.EFRNFCStateListener {
    @NotNull()
    private String EXIT_SDK;
    @NotNull()
    private String EXIT_TO_LEAD;
    @NotNull()
    private String START_EFR_NFC_SCAN;
    @NotNull()
    private String NFC_AVAILABLE_CHECK;
    @NotNull()
    private String OPEN_NFC_SETTING;

    @NotNull()
    private String REDIRECT_TO_REGISTRATION_SCREEN;

    /**
     * Request codes are bare ints with no initializer here. If two of them held the same value,
     * onActivityResult or onRequestPermissionsResult could not tell the two requests apart.
     */
    private int CAMERA_PERMISSION_REQUEST_CODE;
    private int REQUEST_CODE_LAUNCH_OCR;
    private int EFR_REQUEST_CODE_LAUNCH_LIVENESS;
    private int EFR_REQUEST_CODE_LAUNCH_OCR;

    @NotNull()
    private String STATUS;
    @NotNull()
    private String SUCCESS;

    private NfcAdapter adapter;
    private boolean isLaunchNFC;

    private String apiKey;
    private String clientId;
    private String requestId;

    @NotNull()
    private String GET_BUNDLESDK_CONFIG_DATA;

    @NotNull()
    private String COMPLETE_APPLICATION;

    private String journeyFlowValue;


    @NotNull()
    private String SWICH_TO_CASA;

    @NotNull()
    private String SUBMIT_APPSFLYER_EVENT;

    @NotNull()
    private String IS_UAE_PASS_INSTALLED;

    @NotNull()
    private String LAUNCH_UAEPASS;

    @NotNull()
    private String UAE_PASS_SUCCESS_REDIRECT_URI;

    @NotNull()
    private String UAE_PASS_FAILURE_REDIRECT_URI;

    @NotNull()
    private String OPEN_KEYFACT_URL;

    @NotNull()
    private String latAndLongFromFlutter;

    /**
     * The Appsflyer client is exposed through getAppsflyer and setAppsflyer, both of which are
     * native.
     */
    private AppsFlyerLib appsflyer;
    private boolean isSplashScreenSaveAndRetrieveDisabledBool;
    private String TAG;

    @NotNull()
    private String GetDateFromPattern;


    static {
        // The library has to load before Loader.l or any native member runs. Otherwise class
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("csnogznemu");
        Loader.l(1065183721);

    }

    private static native Object[] $csnogznemu$B8d4543c2();

    private static native void $csnogznemu$E8d4543c2(Object o,Object o2);


    public BundleSdkActivity() {
        // The native state is read before the superclass constructor runs
        this($csnogznemu$B8d4543c2());
    }

    private BundleSdkActivity(Object[] readState) {
        super();
        // The array from the first call goes back to native code along with the fully constructed
        // instance.
        $csnogznemu$E8d4543c2(this,readState);

    }

    private final native void nfcAvailabilityCheck();

    public final native boolean isUAEPassAppInstalled();

    public static native void n(BundleSdkActivity activity);

    /**
     * The lambda bodies of nfcAvailabilityCheck are static and take the activity as an explicit
     * parameter instead of capturing it.
     */
    private static final native void nfcAvailabilityCheck$lambda$3(BundleSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$4(BundleSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(BundleSdkActivity activity);

    public static native void o(BundleSdkActivity activity, DialogInterface dialog, int which);

    private final native void initNfcAdapter();

    /**
     * Dialog button handler used from the permission result path. It receives the dialog and the
     * index of the clicked button in which.
     */
    private static final native void onRequestPermissionsResult$lambda$7(BundleSdkActivity activity, DialogInterface dialog, int which);

    private final native void enableNFC();

    public static native void p(BundleSdkActivity activity);

    public static native void q(BundleSdkActivity activity, NFCUtils.NfcState nfcState);

    public static native void r(BundleSdkActivity activity);

    @Override()
    @NotNull()
    public native String getBaseSdkId();

    /**
     * The boxed Double return types allow a missing coordinate to come back as null, so callers
     * must check before unboxing to double.
     */
    private final native Double getLatitude();

    private final native Double getLongitude();

    /**
     * Each generate method returns a new model object (settings list, AppSession, ApplyProductBean
     * or OnboardingOriginFields) for the Flutter side.
     */
    private final native List<Setting> generateSetting();

    private final native String getFormatedDate(String dateToFormat);

    private final native AppSession generateAppSession();

    private final native ApplyProductBean generateAccountBin();

    private final native void redirectToLeadGenerationCOMBOJourney(LeadReasonDescriptions leadReason);

    private final native OnboardingOriginFields generateOnboardingDetails();


    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsflyer);

    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean disabled);

    private final native void getBundleData();

    @Override()
    @NotNull()
    public native TransparencyMode getTransparencyMode();

    /**
     * Back presses are handled natively rather than by the default behaviour of finishing the
     * activity.
     */
    @Override()
    public native void onBackPressed();

    /**
     * Single entry point for calls from the Flutter side. Each ChannelCall arrives with the
     * CallResult through which it is answered.
     */
    @Override()
    public native void setBaseMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall call, @NotNull io.flutter.plugin.common.MethodChannel.Result result);

    /**
     * nfcState is final because updateNFCState$lambda$2 receives it, together with the activity,
     * after this method has returned.
     */
    @Override()
    public native void updateNFCState(@NotNull final NFCUtils.NfcState nfcState);

    /**
     * Chip data read over NFC arrives here as EmiratesChipData once a scan succeeds.
     */
    @Override()
    public native void onNFCSuccessData(@NotNull DocumentChipData.EmiratesChipData mrzData);

    /**
     * Called when the FlutterEngine is ready, before any Flutter channel call can reach
     * setBaseMethodCallHandler.
     */
    @Override()
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    @Override()
    protected native void onCreate(Bundle savedInstanceState);

    private final native void enableNfcForegroundDispatch();

    private final native boolean setResetJourneyParam();

    @Override()
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override()
    protected native void onResume();

    @Override()
    @RequiresApi(api = Build.VERSION_CODES.M)
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    @Override()
    protected native void onDestroy();

    /**
     * Android delivers later intents here when this instance is reused. getIntent() keeps
     * returning the original intent unless setIntent is called.
     */
    @Override()
    protected native void onNewIntent(@NotNull Intent intent);

    public static native void s(BundleSdkActivity activity, DialogInterface dialog, int which);

    /**
     * The listener supplied by the caller decides what a button press does.
     * showMessageDialog$lambda$8 is a separate static handler that receives the activity
     * explicitly.
     */
    private final native void showMessageDialog(String message,DialogInterface.OnClickListener listener);

    private static final native void showMessageDialog$lambda$8(BundleSdkActivity activity, DialogInterface dialog, int which);

    private static final native void updateNFCState$lambda$2(BundleSdkActivity activity, NFCUtils.NfcState nfcState);

    /**
     * Builds the AdditionalParameters object, which depends on the other native generators and
     * getters above.
     */
    private final native AdditionalParameters generateAdditionalParametersObject();
}
