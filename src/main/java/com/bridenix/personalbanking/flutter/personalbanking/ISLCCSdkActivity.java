/*
 * Declares an Android activity that hosts a Flutter engine, answers Flutter method-channel calls
 * and follows NFC adapter state as an NFCUtils.NFCStateListener. Only the constructors have Java
 * bodies; everything else is native, so the Java side fixes signatures, field layout and
 * initialization order. Instance state shared across callbacks includes request identifiers,
 * several int request codes, an AppsFlyerLib handle, the isLaunchNFC flag and a BroadcastReceiver
 * whose companion class points back at this activity. Android drives it through onCreate,
 * onResume, onPause, onDestroy, onNewIntent and the activity-result and permission-result
 * callbacks.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class ISLCCSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener {
    @NotNull
    private String GET_ISL_CCSDK_CONFIG_DATA;

    private String TAG;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String UAE_PASS_SUCCESS_REDIRECT_URI;
    @NotNull
    private String UAE_PASS_FAILURE_REDIRECT_URI;
    @NotNull
    private String NFC_AVAILABLE_CHECK;
    /**
     * REQUEST_CODE_LAUNCH_OCR, CAMERA_PERMISSION_REQUEST_CODE and the two EFR codes hold 0 unless
     * construction sets them. Any two that end up equal become indistinguishable in
     * onActivityResult.
     */
    private int REQUEST_CODE_LAUNCH_OCR;
    private int CAMERA_PERMISSION_REQUEST_CODE;
    private String apiKey;
    private String clientId;
    private String requestId;
    private AppsFlyerLib appsflyer;
    @NotNull
    private String COMPLETE_APPLICATION;
    @NotNull
    private String LAUNCH_UAEPASS;
    @NotNull
    private String IS_UAE_PASS_INSTALLED;
    @NotNull
    private String LAUNCH_OCR;
    @NotNull
    private String LAUNCH_LIVELINESS;
    @NotNull
    private String INITIALIZE_FACETEC_SDK;
    @NotNull
    private String SUBMIT_LIVELINESS_MODULE;
    private int EFR_REQUEST_CODE_LAUNCH_LIVENESS;
    private int EFR_REQUEST_CODE_LAUNCH_OCR;
    @NotNull
    private String latAndLongFromFlutter;
    @NotNull
    private String POST_LIVELINESS;
    @NotNull
    private String RETRY_LIVELINESS;
    @NotNull
    private String OPEN_NFC_SETTING;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String OPEN_MURABAHA_CONTRACT_URL;
    private boolean isLaunchNFC;
    @NotNull
    private String LAUNCH_NFC;
    @NotNull
    private BroadcastReceiver mNfcDetectorBroadcastReceiver;

    // Method bodies are native and registered by the protection loader.
    static {
        // Loading has to complete before the first native method of this class is invoked, or Java
        // throws UnsatisfiedLinkError. The static initializer guarantees it happens once, ahead of
        // any constructor.
        System.loadLibrary("csnogznemu");
        Loader.l(-451216228);
    }

    private static native Object[] $csnogznemu$B607acdd0();

    private static native void $csnogznemu$E607acdd0(Object instance, Object state);

    public ISLCCSdkActivity() {
        // The native builder is called while the this(...) argument is evaluated, which Java does
        // before the superclass constructor. The builder has no instance to work on and only
        // returns an array.
        this($csnogznemu$B607acdd0());
    }

    // Receives the state prepared natively before the superclass constructor runs.
    private ISLCCSdkActivity(Object[] os) {
        super();
        $csnogznemu$E607acdd0(this, os);
    }

    /**
     * Public static and taking the instance explicitly, so any class that can see it can call it,
     * even though TAG and isLaunchNFC themselves are private.
     */
    public static final native String access$getTAG$p(ISLCCSdkActivity activity);

    public static final native boolean access$isLaunchNFC$p(ISLCCSdkActivity activity);

    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    @Override
    public native void setBaseMethodCallHandler(@NotNull MethodCall call, @NotNull MethodChannel.Result result);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    public final native boolean isUAEPassAppInstalled();

    @NotNull
    @Override
    public native String getBaseSdkId();

    @Override
    public native void onBackPressed();

    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState nfcState);

    private static final native void updateNFCState$lambda$0(ISLCCSdkActivity activity, NFCUtils.NfcState nfcState);

    public static native void onNfcStateChanged(ISLCCSdkActivity activity, NFCUtils.NfcState nfcState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native AppSession generateAppSession();

    private final native AdditionalParameters generateAdditionalParametersObject();

    private final native void nfcAvailabilityCheck();

    private static final native void nfcAvailabilityCheck$lambda$1(ISLCCSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$2(ISLCCSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$3(ISLCCSdkActivity activity);

    public static native void onNfcEnabled(ISLCCSdkActivity activity);

    public static native void onNfcDisabled(ISLCCSdkActivity activity);

    public static native void onNfcNotSupported(ISLCCSdkActivity activity);

    /**
     * The coordinates are boxed Double values, so unboxing either to double throws
     * NullPointerException when it is null.
     */
    private final native Double getLongitude();

    private final native Double getLatitude();

    private final native ApplyProductBean generateCreditCardBin();

    /**
     * A receiver registered against this activity has to be unregistered before the activity is
     * destroyed, or Android reports a leaked receiver.
     */
    private final native void registerNfcDetectorReceiver();

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsflyerLib);

    private final native List<Setting> generateSetting();

    private final native String getFormatedDate(String date);

    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$5(ISLCCSdkActivity activity, DialogInterface dialog,
            int which);

    public static native void onPermissionDialogClick(ISLCCSdkActivity activity, DialogInterface dialog, int which);

    private final native void showMessageDialog(String message, DialogInterface.OnClickListener listener);

    private static final native void showMessageDialog$lambda$6(ISLCCSdkActivity activity, DialogInterface dialog, int which);

    public static native void onMessageDialogClick(ISLCCSdkActivity activity, DialogInterface dialog, int which);

    private final native OnboardingOriginFields generateOnboardingDetails();

    @Override
    protected native void onDestroy();

    @Override
    protected native void onNewIntent(@NotNull Intent intent);

    private final native Uri writeResponseBodyToDisk(String body, String identifier);

    private final native void getBundleData();

    private final native boolean setResetJourneyParam();

    private final native void redirectToLeadGenerationCCJourney(LeadReasonDescriptions reason);

}
