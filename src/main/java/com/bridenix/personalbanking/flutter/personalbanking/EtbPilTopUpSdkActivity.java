/*
 * Declares an Android activity that hosts a Flutter engine, answers Flutter method-channel calls
 * through setBaseMethodCallHandler and listens for NFC state through NFCUtils.NFCStateListener.
 * None of its methods has a Java body, so the Java side fixes only signatures, fields and the
 * order of class and object initialization. Shared per-instance state sits in private fields:
 * request identifiers (apiKey, clientId, requestId), an AppsFlyerLib handle reachable through
 * getAppsflyer and setAppsflyer, NFC flags, a BroadcastReceiver and selectedLoanNumber. Android
 * drives the rest through lifecycle callbacks, activity results, permission results and new
 * intents.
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
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class EtbPilTopUpSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener {
    private Integer leg;
    private String TAG;
    private Boolean redirectFromDeepLink;
    @NotNull
    private String PILTOPUPAPPROVED;
    @NotNull
    private String GET_ETB_PIL_TOPUP_SDK_CONFIG_DATA;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String OPEN_MURABAHA_CONTRACT_URL;
    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String NFC_AVAILABLE_CHECK;
    @NotNull
    private String LAUNCH_NFC;
    @NotNull
    private String NAVIGATE_TO_MURABAHA_SDK;
    private boolean isLaunchNFC;
    private int CAMERA_PERMISSION_REQUEST_CODE;
    private String apiKey;
    private String clientId;
    private String requestId;
    private String journeyFlowValue;
    private AppsFlyerLib appsflyer;
    @NotNull
    private String LAUNCH_UAEPASS;
    private int EFR_REQUEST_CODE_LAUNCH_OCR;
    @NotNull
    private String latAndLongFromFlutter;
    @NotNull
    private String OPEN_NFC_SETTING;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private BroadcastReceiver mNfcDetectorBroadcastReceiver;
    private String selectedLoanNumber;

    // Method bodies are native and registered by the protection loader.
    static {
        // The library must be loaded before any native method of this class runs, or the call
        // fails with UnsatisfiedLinkError. Putting the load in a static initializer runs it once,
        // before the first constructor call.
        System.loadLibrary("csnogznemu");
        Loader.l(-686992019);
    }

    private static native Object[] $csnogznemu$Bf40e4b82();

    private static native void $csnogznemu$Ef40e4b82(Object instance, Object state);

    public EtbPilTopUpSdkActivity() {
        // Java evaluates this argument before any superclass constructor runs. The static builder
        // therefore cannot use the instance and can only return an array for the private
        // constructor.
        this($csnogznemu$Bf40e4b82());
    }

    // Receives the state prepared natively before the superclass constructor runs.
    private EtbPilTopUpSdkActivity(Object[] os) {
        super();
        // Runs only after super() has returned, so the base activity is already constructed when
        // the prepared state is handed over.
        $csnogznemu$Ef40e4b82(this, os);
    }

    public static final native String access$getTAG$p(EtbPilTopUpSdkActivity activity);

    public static final native boolean access$isLaunchNFC$p(EtbPilTopUpSdkActivity activity);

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
    protected native void onPause();

    @NotNull
    @Override
    public native String getBaseSdkId();

    @Override
    public native void onBackPressed();

    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState nfcState);

    private static final native void updateNFCState$lambda$0(EtbPilTopUpSdkActivity activity, NFCUtils.NfcState nfcState);

    public static native void onNfcStateChanged(EtbPilTopUpSdkActivity activity, NFCUtils.NfcState nfcState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native AppSession generateAppSession();

    private final native AdditionalParameters generateAdditionalParametersObject();

    private final native void nfcAvailabilityCheck();

    private static final native void nfcAvailabilityCheck$lambda$3(EtbPilTopUpSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$4(EtbPilTopUpSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(EtbPilTopUpSdkActivity activity);

    public static native void onNfcEnabled(EtbPilTopUpSdkActivity activity);

    public static native void onNfcDisabled(EtbPilTopUpSdkActivity activity);

    public static native void onNfcNotSupported(EtbPilTopUpSdkActivity activity);

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsflyerLib);

    private final native List<Setting> generateSetting();

    private final native String getFormatedDate(String date);

    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$1(EtbPilTopUpSdkActivity activity, DialogInterface dialog,
            int which);

    /**
     * which follows DialogInterface: -1 for the positive button, -2 for negative, -3 for neutral,
     * or a zero-based index when a list item is tapped.
     */
    public static native void onPermissionDialogClick(EtbPilTopUpSdkActivity activity, DialogInterface dialog, int which);

    private final native void showMessageDialog(String message, DialogInterface.OnClickListener listener);

    private static final native void showMessageDialog$lambda$2(EtbPilTopUpSdkActivity activity, DialogInterface dialog, int which);

    public static native void onMessageDialogClick(EtbPilTopUpSdkActivity activity, DialogInterface dialog, int which);

    private final native Double getLongitude();

    private final native Double getLatitude();

    private final native OnboardingOriginFields generateOnboardingDetails();

    @Override
    protected native void onNewIntent(@NotNull Intent intent);

    private final native void redirectToLeadGenerationScreen(String journeyPath, ArrayList<String> requestArrayList);

    private final native void getBundleData();

    private final native Uri writeResponseBodyToDisk(String body, String identifier);

    private final native void registerNfcDetectorReceiver();

    public static final class WhenMappings {
        /**
         * Reading $EnumSwitchMapping$0 triggers this nested class's own static initializer,
         * separate from the outer class's. The field stays null unless that initializer's native
         * call assigns it.
         */
        public static int[] $EnumSwitchMapping$0;

        static {
            Loader.l(86473444);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
