/*
 * Declares an Android activity that hosts a Flutter engine, answers Flutter method-channel calls
 * and takes part in NFC reading through two listener interfaces: NFCUtils.NFCStateListener for
 * adapter state, and NFCUtils.EFRNFCStateListener, whose onNFCSuccessData delivers a
 * DocumentChipData.EmiratesChipData. Apart from the constructors, every method is native, so the
 * Java side fixes signatures, field layout and initialization order. Per-instance state shared
 * across callbacks includes the NfcAdapter, request identifiers, int request codes, an
 * AppsFlyerLib handle and the isSplashScreenSaveAndRetrieveDisabledBool flag with its getter and
 * setter. Android drives it through onCreate, onResume, onDestroy, onNewIntent, activity results
 * and permission results.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.fenvabex.mnr.DocumentChipData;
import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class ISLBundleSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener,
        NFCUtils.EFRNFCStateListener {
    @NotNull
    private String GET_ISL_BUNDLESDK_CONFIG_DATA;
    private String TAG;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String SWICH_TO_CASA;
    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String UAE_PASS_SUCCESS_REDIRECT_URI;
    @NotNull
    private String UAE_PASS_FAILURE_REDIRECT_URI;
    /**
     * Android has no NfcAdapter on devices without NFC, where the usual lookup yields null, so
     * this field can legitimately be null.
     */
    private NfcAdapter adapter;
    /**
     * These int request codes start at 0, Java's default, unless construction sets them. If two
     * codes are left equal, onActivityResult cannot tell their results apart.
     */
    private int REQUEST_CODE_LAUNCH_OCR;
    private int CAMERA_PERMISSION_REQUEST_CODE;
    private String apiKey;
    private String clientId;
    private String requestId;
    private String journeyFlowValue;
    private AppsFlyerLib appsflyer;
    @NotNull
    private String COMPLETE_APPLICATION;
    @NotNull
    private String LAUNCH_UAEPASS;
    @NotNull
    private String IS_UAE_PASS_INSTALLED;
    @NotNull
    private String STATUS;
    @NotNull
    private String SUCCESS;
    @NotNull
    private String START_EFR_NFC_SCAN;
    private int EFR_REQUEST_CODE_LAUNCH_LIVENESS;
    private int EFR_REQUEST_CODE_LAUNCH_OCR;
    @NotNull
    private String latAndLongFromFlutter;
    private boolean isSplashScreenSaveAndRetrieveDisabledBool;
    @NotNull
    private String OPEN_NFC_SETTING;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private String REDIRECT_TO_REGISTRATION_SCREEN;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String OPEN_MURABAHA_CONTRACT_URL;
    @NotNull
    private String NFC_AVAILABLE_CHECK;
    private boolean isLaunchNFC;

    // Method bodies are native and registered by the protection loader.
    static {
        // The load must finish before any native method here runs, otherwise the call throws
        // UnsatisfiedLinkError. Because it sits in the static initializer, it runs once per class
        // load.
        System.loadLibrary("csnogznemu");
        Loader.l(-427202820);
    }

    private static native Object[] $csnogznemu$Bbc3752ce();

    private static native void $csnogznemu$Ebc3752ce(Object instance, Object state);

    public ISLBundleSdkActivity() {
        // The builder runs while Java evaluates the this(...) argument, before Activity
        // construction. It can therefore only return values and never touch the new object.
        this($csnogznemu$Bbc3752ce());
    }

    // Receives the state prepared natively before the superclass constructor runs.
    private ISLBundleSdkActivity(Object[] os) {
        super();
        $csnogznemu$Ebc3752ce(this, os);
    }

    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    @Override
    public native void setBaseMethodCallHandler(@NotNull MethodCall call, @NotNull MethodChannel.Result result);

    @Override
    protected native void onResume();

    @NotNull
    @Override
    public native TransparencyMode getTransparencyMode();

    @Override
    protected native void onDestroy();

    public final native boolean isUAEPassAppInstalled();

    @NotNull
    @Override
    public native String getBaseSdkId();

    @Override
    public native void onBackPressed();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onNFCSuccessData(@NotNull DocumentChipData.EmiratesChipData chipData);

    private final native void enableNFC();

    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState nfcState);

    private static final native void updateNFCState$lambda$2(ISLBundleSdkActivity activity, NFCUtils.NfcState nfcState);

    public static native void onNfcStateChanged(ISLBundleSdkActivity activity, NFCUtils.NfcState nfcState);

    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean splashScreenSaveAndRetrieveDisabledBool);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native AppSession generateAppSession();

    private final native AdditionalParameters generateAdditionalParametersObject();

    private final native ApplyProductBean generateAccountBin();

    private final native void initNfcAdapter();

    private final native void nfcAvailabilityCheck();

    private static final native void nfcAvailabilityCheck$lambda$3(ISLBundleSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$4(ISLBundleSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(ISLBundleSdkActivity activity);

    public static native void onNfcEnabled(ISLBundleSdkActivity activity);

    public static native void onNfcDisabled(ISLBundleSdkActivity activity);

    public static native void onNfcNotSupported(ISLBundleSdkActivity activity);

    private final native Double getLongitude();

    private final native Double getLatitude();

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsflyerLib);

    private final native List<Setting> generateSetting();

    private final native String getFormatedDate(String date);

    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$7(ISLBundleSdkActivity activity, DialogInterface dialog,
            int which);

    public static native void onPermissionDialogClick(ISLBundleSdkActivity activity, DialogInterface dialog, int which);

    private final native void showMessageDialog(String message, DialogInterface.OnClickListener listener);

    private static final native void showMessageDialog$lambda$8(ISLBundleSdkActivity activity, DialogInterface dialog, int which);

    public static native void onMessageDialogClick(ISLBundleSdkActivity activity, DialogInterface dialog, int which);

    private final native OnboardingOriginFields generateOnboardingDetails();

    @Override
    protected native void onNewIntent(@NotNull Intent intent);

    private final native boolean setResetJourneyParam();

    private final native void redirectToLeadGenerationCOMBOJourney(LeadReasonDescriptions reason);

    private final native Uri writeResponseBodyToDisk(String body, String identifier);

    /**
     * Foreground NFC dispatch can be enabled only while the activity is resumed; Android throws
     * IllegalStateException if it is enabled outside that window.
     */
    private final native void enableNfcForegroundDispatch();

    private final native void getBundleData();
}
