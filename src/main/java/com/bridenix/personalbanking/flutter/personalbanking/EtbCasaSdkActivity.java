/*
 * Android activity that hosts a Flutter screen through BaseFlutterNtbEtbSdkActivity and also
 * receives NFC state changes and NFC chip-read results through the two NFCUtils listener
 * interfaces. Almost every method is native. The static block loads the csnogznemu library so that
 * those methods can be bound before any of them runs. Construction happens in two native steps:
 * the first builds an Object array before the superclass constructor runs, and the second gets the
 * activity and that array once it has run. The lifecycle callbacks share state through instance
 * fields such as the request codes, the NFC adapter and the NFC broadcast receiver.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Because it implements both NFCUtils listeners, NFCUtils can call back into this activity with a
 * new NfcState through updateNFCState and with document chip data through onNFCSuccessData.
 */
public final class EtbCasaSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener, NFCUtils.EFRNFCStateListener {
    /**
     * Returns a boxed Double, not a double, so a null result is possible, and unboxing null into a
     * primitive would throw NullPointerException.
     */
    private final native Double getLongitude();

    private final native Double getLatitude();

    private final native AppSession generateAppSession();

    private final native List<Setting> generateSetting();

    private final native Map<String, Object> getAdditionalParameters();

    private final native OnboardingOriginFields generateOnboardingDetails();

    private final native ApplyProductBean generateAccountBin();

    @NotNull
    @Override
    public native TransparencyMode getTransparencyMode();

    /**
     * Overrides the base activity's handler. Its result parameter has the same type as
     * callSignChannelResult, so a result received here can be stored and answered after this
     * method returns.
     */
    @Override
    public native void setBaseMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall methodCall, @NotNull io.flutter.plugin.common.MethodChannel.Result result);

    @NotNull
    @Override
    public native String getBaseSdkId();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onBackPressed();

    @Override
    protected native void onResume();

    private final native void nfcAvailabilityCheck();

    private static final native void nfcAvailabilityCheck$lambda$3(EtbCasaSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$4(EtbCasaSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(EtbCasaSdkActivity activity);

    public static native void n(EtbCasaSdkActivity activity);

    private AppsFlyerLib appsflyer;

    public final native AppsFlyerLib getAppsflyer();

    private String clientId;
    private String TAG;
    /**
     * Android passes the requestCode of a launch back to onActivityResult. Each code in use must
     * therefore differ from the others, or two launches sharing a code could not be told apart
     * there.
     */
    private int REQUEST_CODE_LAUNCH_OCR;
    private String code;
    private boolean resetJourney;
    private String type;
    private String requestId;
    private String applicationId;
    private String accessToken;
    private String refreshToken;
    /**
     * A boxed Boolean has three states, true, false and null, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean isAEDJourney;
    private String fcyCurrency;
    private Boolean redirectFromDeepLink;
    private String minSalary;
    private String journeyFlowValue;
    private String appStage;

    @NotNull
    private String NAVIGATE_TO_LEAD_SDK;
    @NotNull
    private String LAUNCH_OCR;
    @NotNull
    private String POST_LIVELINESS;
    @NotNull
    private String LAUNCH_LIVELINESS;
    @NotNull
    private String LAUNCH_NFC;
    @NotNull
    private String LAUNCH_UAEPASS;
    @NotNull
    private String IS_UAE_PASS_INSTALLED;
    @NotNull
    private String SUBMIT_LIVELINESS_MODULE;
    @NotNull
    private String INITIALIZE_FACETEC_SDK;
    @NotNull
    private String COMPLETE_APPLICATION;
    @NotNull
    private String LOGOUT;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private String RETRY_LIVELINESS;
    @NotNull
    private String INITIALIZE_NFC_SDK;
    @NotNull
    private String START_EFR_NFC_SCAN;
    @NotNull
    private String OPEN_NFC_SETTING;
    @NotNull
    private String NFC_AVAILABLE_CHECK;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String SHARE_EXTENSION;
    @NotNull
    private String CHECK_PERMISSION_STATUS;
    @NotNull
    private String OPEN_DEVICE_SETTINGS;
    @NotNull
    private String SELF_SERVICE_JOURNEY;
    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String NAVIGATE_TO_KYC_DOC_UPLOAD;
    @NotNull
    private String GET_ETB_CASASDK_CONFIG_DATA;

    private boolean isSplashScreenSaveAndRetrieveDisabledBool;
    private boolean isLaunchNFC;

    private int EFR_REQUEST_CODE_LAUNCH_LIVENESS;

    private int EFR_REQUEST_CODE_LAUNCH_OCR;

    public final native boolean isUAEPassAppInstalled();

    /**
     * Android echoes the requestCode given with a permission request back to
     * onRequestPermissionsResult. That is what lets camera, document-upload camera and
     * document-upload gallery results be handled apart.
     */
    private int CAMERA_PERMISSION_REQUEST_CODE;
    private int CAMERA_PERMISSION_REQUEST_CODE_DOC_UPLOAD;
    private int GALLERY_PERMISSION_REQUEST_CODE_DOC_UPLOAD;

    @Override
    @RequiresApi(23)
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$7(EtbCasaSdkActivity this$0, DialogInterface dialog, int which);

    private final native void openAppPermissionSettings(Context context);

    /**
     * By Android convention resultCode is RESULT_OK (-1) or RESULT_CANCELED (0). data may be null,
     * for example when the launched screen finishes without setting a result.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    private final native void getBundleData();

    private X9.j_2.d_2 callSignChannelResult;

    private String apiKey;

    private final native void legacyCallSignResponseDataProcess(CsAuthResponse csAuthResponse, String errorCode, ErrorInfo errorInfo);

    private final native void callSignResponseDataProcess(CsAuthResponseNew csAuthResponseNew, String errorCode, ErrorInfo errorInfo);

    private final native void initNfcAdapter();

    private final native void enableNFC();

    public static native void o(EtbCasaSdkActivity activity);

    public static native void p(EtbCasaSdkActivity activity, NFCUtils.NfcState nfcState);

    public static native void q(EtbCasaSdkActivity activity);

    /**
     * While NFC foreground dispatch is enabled, Android delivers tag-discovery intents to this
     * running activity through onNewIntent instead of starting a new instance.
     */
    @Override
    protected native void onNewIntent(@NotNull Intent intent);

    private final native String getFormatedDate(String dateString);

    private final native void registerNfcDetectorReceiver();

    @NotNull
    private BroadcastReceiver mNfcDetectorBroadcastReceiver;

    public static native void r(final EtbCasaSdkActivity this$0, DialogInterface dialogInterface, int i);

    private final native void redirectToLeadGenerationCASAJourney(LeadReasonDescriptions reason);

    private final native void requestPermission(Context context, String[] permissions, int requestCode);

    public static native void s(final EtbCasaSdkActivity this$0, DialogInterface dialogInterface, int i);

    @Override
    protected native void onDestroy();

    public final native void setAppsflyer(AppsFlyerLib appsFlyerLib);

    private final native void showMessageDialog(String message, DialogInterface.OnClickListener okListener);

    private static final native void showMessageDialog$lambda$8(EtbCasaSdkActivity this$0, DialogInterface dialog, int i);

    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean disabled);

    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    @Override
    public native void onNFCSuccessData(@NotNull DocumentChipData.EmiratesChipData mData);

    /**
     * Android accepts foreground dispatch only while the activity is in the foreground and throws
     * IllegalStateException otherwise, so this has effect only between onResume and onPause.
     */
    private final native void enableNfcForegroundDispatch();

    /**
     * Android gives no NfcAdapter on devices without NFC hardware, so this field may stay null and
     * must be checked before use.
     */
    private NfcAdapter adapter;

    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState nfcState);

    private static final native void updateNFCState$lambda$2(EtbCasaSdkActivity this$0, NFCUtils.NfcState nfcState);

    /**
     * These public static accessors are the only shown way for the separate receiver class, which
     * holds the activity in this$0, to read the private TAG and isLaunchNFC fields.
     */
    public static final native String access$getTAG$p(EtbCasaSdkActivity activity);

    public static final native boolean access$isLaunchNFC$p(EtbCasaSdkActivity activity);

    static {
        // The library must load before any native method of this class is called. Otherwise the
        // runtime throws UnsatisfiedLinkError at the first such call.
        System.loadLibrary("csnogznemu");
        Loader.l(-1736071481);
    }

    // Field values are produced natively before the superclass constructor runs and applied after it.
    public EtbCasaSdkActivity() {
        // The argument to this(...) is evaluated before any constructor body, which is the only
        // point where Java lets code run ahead of super().
        this($csnogznemu$B94ffa373());
    }

    private EtbCasaSdkActivity(Object[] os) {
        super();
        $csnogznemu$E94ffa373(this, os);
    }

    private static native Object[] $csnogznemu$B94ffa373();

    private static native void $csnogznemu$E94ffa373(Object thiz, Object values);

    /**
     * The int array in $EnumSwitchMapping$0 has no Java initializer. Its static block calls
     * Loader.l first and the native $csnogznemu$COI second, so any content the array gets comes
     * from native code.
     */
    public static final class WhenMappings {
        public static int[] $EnumSwitchMapping$0;

        static {
            Loader.l(521311468);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
