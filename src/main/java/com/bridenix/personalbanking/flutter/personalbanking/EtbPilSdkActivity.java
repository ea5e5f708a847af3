/*
 * Android activity with the same structure as EtbCasaSdkActivity: it hosts a Flutter screen
 * through BaseFlutterNtbEtbSdkActivity and takes NFC state and chip-data callbacks through the
 * NFCUtils listeners. It has fewer fields and only one permission request code. It builds its
 * extra parameters as an AdditionalParameters object rather than a map. Native bodies are bound
 * after the static block loads csnogznemu. Construction again runs one native step before the
 * superclass constructor and one after it.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.fenvabex.mnr.DocumentChipData;
import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.ErrorInfo;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.dsk.response.CsAuthResponse;
import com.bridenix.personalbanking.models.dsk.response.CsAuthResponseNew;
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;

import csnogznemu.Loader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EtbPilSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener, NFCUtils.EFRNFCStateListener {
    /**
     * Returns a boxed Double, so it may return null, and assigning that to a double would throw
     * NullPointerException.
     */
    private final native Double getLongitude();

    private final native Double getLatitude();

    private final native AppSession generateAppSession();

    private final native List<Setting> generateSetting();

    private final native AdditionalParameters generateAdditionalParametersObject();

    private final native OnboardingOriginFields generateOnboardingDetails();

    private final native ApplyProductBean generateAccountBin();

    @Override
    public native void onBackPressed();

    @NotNull
    @Override
    public native TransparencyMode getTransparencyMode();

    private AppsFlyerLib appsflyer;

    public final native AppsFlyerLib getAppsflyer();

    private String clientId;
    private String TAG;
    /**
     * onActivityResult compares the requestCode Android hands back against these codes. A code
     * shared by two launches would make their results indistinguishable.
     */
    private int REQUEST_CODE_LAUNCH_OCR;
    private String code;
    private boolean resetJourney;
    private String type;
    private String requestId;
    private String applicationId;
    /**
     * Boxed Boolean, so null is a third state besides true and false, and it cannot be unboxed
     * safely without a null check.
     */
    private Boolean redirectFromDeepLink;
    private String journeyFlowValue;
    private String appStage;

    @NotNull
    private String NAVIGATE_TO_LEAD_SDK;
    @NotNull
    private String LOGOUT;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private String INITIALIZE_NFC_SDK;
    @NotNull
    private String START_EFR_NFC_SCAN;
    @NotNull
    private String LAUNCH_NFC;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String NFC_AVAILABLE_CHECK;
    @NotNull
    private String SHARE_EXTENSION;
    @NotNull
    private String OPEN_NFC_SETTING;
    @NotNull
    private String SELF_SERVICE_JOURNEY;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String NAVIGATE_TO_KYC_DOC_UPLOAD;
    @NotNull
    private String GET_ETB_PILSDK_CONFIG_DATA;
    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;

    private boolean isSplashScreenSaveAndRetrieveDisabledBool;
    private boolean isLaunchNFC;
    private int EFR_REQUEST_CODE_LAUNCH_LIVENESS;
    private int EFR_REQUEST_CODE_LAUNCH_OCR;

    public final native boolean isUAEPassAppInstalled();

    /**
     * Android returns this value as requestCode in onRequestPermissionsResult, which is how the
     * activity recognises the camera request.
     */
    private int CAMERA_PERMISSION_REQUEST_CODE;

    /**
     * Marked RequiresApi(23) because the runtime-permission callback exists on Activity only from
     * API level 23.
     */
    @Override
    @RequiresApi(23)
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$7(EtbPilSdkActivity this$0, DialogInterface dialog, int which);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    private final native void getBundleData();

    /**
     * Same type as the result parameter of setBaseMethodCallHandler, so a result can be kept here
     * and answered later.
     */
    private X9.j_2.d_2 callSignChannelResult;

    private String apiKey;

    private final native void legacyCallSignResponseDataProcess(CsAuthResponse csAuthResponse, String errorInfoObject, ErrorInfo errorInfo);

    private final native void callSignResponseDataProcess(CsAuthResponseNew csAuthResponseNew, String errorInfoObject, ErrorInfo errorInfo);

    private final native void initNfcAdapter();

    private final native void enableNFC();

    public static native void n(EtbPilSdkActivity activity);

    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState nfcState);

    public static native void r(EtbPilSdkActivity activity, NFCUtils.NfcState nfcState);

    public static native void p(EtbPilSdkActivity activity);

    @Override
    public native void onNFCSuccessData(@NotNull DocumentChipData.EmiratesChipData mData);

    /**
     * While foreground dispatch is on, NFC tag intents reach this existing activity through
     * onNewIntent rather than starting a new one.
     */
    @Override
    protected native void onNewIntent(@NotNull Intent intent);

    private final native String getFormatedDate(String dateString);

    private final native void registerNfcDetectorReceiver();

    /**
     * The receiver class keeps a strong reference to this activity. While the receiver is
     * registered, the activity stays reachable.
     */
    @NotNull
    private BroadcastReceiver mNfcDetectorBroadcastReceiver;

    private final native void redirectToLeadGenerationETBPILJourney(LeadReasonDescriptions reason);

    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    @NotNull
    @Override
    public native String getBaseSdkId();

    @Override
    public native void setBaseMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall methodCall, @NotNull io.flutter.plugin.common.MethodChannel.Result result);

    public static native void q(final EtbPilSdkActivity this$0);

    public static native void o(final EtbPilSdkActivity this$0, DialogInterface dialogInterface, int i);

    @Override
    protected native void onDestroy();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();

    public final native void setAppsflyer(AppsFlyerLib appsFlyerLib);

    private final native void showMessageDialog(String message, DialogInterface.OnClickListener okListener);

    private static final native void showMessageDialog$lambda$8(EtbPilSdkActivity this$0, DialogInterface dialog, int i);

    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean disabled);

    public static native void s(final EtbPilSdkActivity this$0, DialogInterface dialogInterface, int i);

    /**
     * Android allows foreground dispatch only for a resumed activity and throws
     * IllegalStateException otherwise.
     */
    private final native void enableNfcForegroundDispatch();

    /**
     * Null on devices without NFC hardware, since Android returns no adapter there.
     */
    private NfcAdapter adapter;

    private static final native void updateNFCState$lambda$2(EtbPilSdkActivity this$0, NFCUtils.NfcState nfcState);

    private final native void nfcAvailabilityCheck();

    private static final native void nfcAvailabilityCheck$lambda$3(EtbPilSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$4(EtbPilSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(EtbPilSdkActivity activity);

    /**
     * Public static so that the separate receiver class, which holds the activity in this$0, can
     * read the private TAG and isLaunchNFC fields.
     */
    public static final native String access$getTAG$p(EtbPilSdkActivity activity);

    public static final native boolean access$isLaunchNFC$p(EtbPilSdkActivity activity);

    static {
        // Loading must come first. Calling any native method of this class before it would throw
        // UnsatisfiedLinkError.
        System.loadLibrary("csnogznemu");
        Loader.l(65785632);
    }

    // Field values are produced natively before the superclass constructor runs and applied after it.
    public EtbPilSdkActivity() {
        // Java evaluates the this(...) argument before any constructor body runs. This is how the
        // native step gets to run ahead of super().
        this($csnogznemu$B050b8584());
    }

    private EtbPilSdkActivity(Object[] os) {
        super();
        $csnogznemu$E050b8584(this, os);
    }

    private static native Object[] $csnogznemu$B050b8584();

    private static native void $csnogznemu$E050b8584(Object thiz, Object values);

    /**
     * $EnumSwitchMapping$0 is never assigned in Java. The static block calls Loader.l and then the
     * native $csnogznemu$COI, in that order.
     */
    public static final class WhenMappings {
        public static int[] $EnumSwitchMapping$0;

        static {
            Loader.l(-486918764);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
