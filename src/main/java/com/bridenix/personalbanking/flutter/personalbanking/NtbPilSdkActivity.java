/*
 * Flutter host activity on BaseFlutterNtbEtbSdkActivity that also takes NFC callbacks through
 * NFCUtils.NFCStateListener and EFRNFCStateListener. Its lifecycle methods, Flutter channel
 * handler, NFC handling, permission and activity results, and helpers are all native. The public
 * static methods take the activity as their first argument, so listener and runnable objects
 * holding an NtbPilSdkActivity can call back into it. NFC work is split across initNfcAdapter,
 * enableNFC, enableNfcForegroundDispatch and nfcAvailabilityCheck, with onResume and onNewIntent
 * also overridden. Construction runs native setup before and after the superclass constructor.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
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

import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NtbPilSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener, NFCUtils.EFRNFCStateListener {

    /**
     * Request codes are set only from native code, since no Java line assigns them.
     * onActivityResult and onRequestPermissionsResult get back only the code, so each launch needs
     * a distinct value to be told apart.
     */
    private int CAMERA_PERMISSION_REQUEST_CODE;
    private boolean isLaunchNFC;
    private int REQUEST_CODE_LAUNCH_OCR;
    private int EFR_REQUEST_CODE_LAUNCH_OCR;
    private int EFR_REQUEST_CODE_LAUNCH_LIVENESS;
    /**
     * Starts null, and no Java line assigns it, so code using the adapter has to allow for it
     * being absent.
     */
    private NfcAdapter adapter;
    private String TAG;
    private String journeyFlowValue;
    private String apiKey;
    private String referenceIdSwitchFromCOMBO;
    private String comboValue;
    private AppsFlyerLib appsflyer;
    private boolean isSplashScreenSaveAndRetrieveDisabledBool;

    @NotNull
    private String CHANNEL_NAME;
    @NotNull
    private String GET_NTB_PIL_SDK_CONFIG_DATA;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String START_EFR_NFC_SCAN;
    @NotNull
    private String NFC_AVAILABLE_CHECK;

    @NotNull
    private String REDIRECT_TO_REGISTRATION_SCREEN;
    @NotNull
    private String SUCCESS;
    @NotNull
    private String STATUS;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String OCR_CHANNEL_ID;
    @NotNull
    private String OPEN_NFC_SETTING;

    // Loads the native library and binds the native method implementations of this class.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-1646605082);
    }

    private static native Object[] $csnogznemu$B766c270d();

    private static native void $csnogznemu$E766c270d(Object instance, Object state);

    public NtbPilSdkActivity() {
        // Android instantiates the activity through this public no-arg constructor, which
        // delegates with the native state array.
        this($csnogznemu$B766c270d());
    }

    // The native pre-construction hook runs before the superclass constructor.
    private NtbPilSdkActivity(Object[] os) {
        super();
        // Native state is applied only after super() has finished, when the base activity's fields
        // exist.
        $csnogznemu$E766c270d(this, os);
    }

    @Override
    public native void onBackPressed();

    /**
     * Takes the click listener for the dialog's button. showMessageDialog$lambda$8 has the
     * matching activity, dialog and which shape.
     */
    private final native void showMessageDialog(String message, DialogInterface.OnClickListener listener);

    @Override
    public native void onNFCSuccessData(@NotNull DocumentChipData.EmiratesChipData emiratesChipData);

    /**
     * Receives the new NfcState from NFCUtils. updateNFCState$lambda$2 and handleNtbPilNfcState
     * take the same activity and state pair, which suits deferring the update to a Runnable.
     */
    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState nfcState);

    /**
     * requestCode is compared with the request-code fields above. resultCode follows
     * Activity.RESULT_OK or RESULT_CANCELED, and data may be null when the launched screen returns
     * none.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @NotNull
    @Override
    public native String getBaseSdkId();

    @NotNull
    @Override
    public native TransparencyMode getTransparencyMode();

    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    /**
     * Each MethodCall must be answered exactly once through result; replying twice or never breaks
     * the Flutter channel.
     */
    @Override
    public native void setBaseMethodCallHandler(@NotNull MethodCall call, @NotNull MethodChannel.Result result);

    /**
     * When foreground dispatch is on, Android delivers detected NFC tags to this running activity
     * here instead of starting a new one.
     */
    @Override
    protected native void onNewIntent(@NotNull Intent intent);

    private final native ApplyProductBean generateAccountBin();

    /**
     * Boxed Double, as with getLatitude, so a missing coordinate can come back as null, and
     * callers must check before unboxing.
     */
    private final native Double getLongitude();

    private final native Double getLatitude();

    private final native AdditionalParameters generateAdditionalParametersObject();

    private final native OnboardingOriginFields generateOnboardingDetails();

    private final native AppSession generateAppSession();

    private final native List<Setting> generateSetting();

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsFlyerLib);

    /**
     * Getter and setter for isSplashScreenSaveAndRetrieveDisabledBool, exposed publicly so other
     * code can read or change the flag.
     */
    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean disabled);

    @NotNull
    public final native String getOCR_CHANNEL_ID();

    private final native void getBundleData();

    private final native String getFormatedDate(String date);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    private final native void initNfcAdapter();

    private final native void enableNFC();

    @Override
    protected native void onResume();

    /**
     * Android accepts NfcAdapter.enableForegroundDispatch only from a resumed activity, so it has
     * to run from onResume or later, not onCreate.
     */
    private final native void enableNfcForegroundDispatch();

    private final native void nfcAvailabilityCheck();

    /**
     * These lambda bodies, numbered 3 to 5, take the activity explicitly and are static, so no
     * hidden outer reference is involved.
     */
    private static final native void nfcAvailabilityCheck$lambda$3(NtbPilSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$4(NtbPilSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(NtbPilSdkActivity activity);

    /**
     * which is the dialog button constant or list position passed by
     * DialogInterface.OnClickListener.
     */
    public static native void onNtbPilDialogClick(NtbPilSdkActivity activity, DialogInterface dialogInterface, int which);

    public static native void handleNtbPilNfcState(NtbPilSdkActivity activity, NFCUtils.NfcState nfcState);

    private static final native void updateNFCState$lambda$2(NtbPilSdkActivity activity, NFCUtils.NfcState nfcState);

    public static native void onNtbPilNfcUnavailable(NtbPilSdkActivity activity);

    public static native void onNtbPilCancelClick(NtbPilSdkActivity activity, DialogInterface dialogInterface, int which);

    @Override
    @RequiresApi(23)
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$7(NtbPilSdkActivity activity, DialogInterface dialogInterface,
            int which);

    /**
     * Public static, like continueNfcAvailabilityCheck, so a holder of the activity can restart or
     * resume the availability check.
     */
    public static native void retryNtbPilNfcCheck(NtbPilSdkActivity activity);

    public static native void continueNfcAvailabilityCheck(NtbPilSdkActivity activity);

    private static final native void showMessageDialog$lambda$8(NtbPilSdkActivity activity, DialogInterface dialogInterface, int which);

    private final native void redirectToLeadGenerationNtbPilJourney(LeadReasonDescriptions reason);

    private final native boolean setResetJourneyParam();
}
