/*
 * Runs a Flutter-hosted activity shaped like CasaSdkActivity: it listens for NFC state and chip
 * data through the NFCUtils interfaces and implements every method natively. Construction again
 * pairs a static native call, made before the superclass constructor, with a second native call
 * that receives the new instance and the resulting array. Beyond the lifecycle and channel
 * overrides, it declares native builders returning an AppSession, an AdditionalParameters object,
 * a settings list and boxed coordinates.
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

import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ComboSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener, NFCUtils.EFRNFCStateListener {


    @NotNull
    private String CHANNEL_NAME;
    private String TAG;
    @NotNull
    private String GET_COMBOSDK_CONFIG_DATA;
    @NotNull
    private String GetDateFromPattern;
    @NotNull
    private String INITIALIZE_FACETEC_SDK;
    @NotNull
    private String LAUNCH_OCR;
    @NotNull
    private String SUBMIT_LIVELINESS_MODULE;
    @NotNull
    private String LAUNCH_LIVELINESS;
    @NotNull
    private String POST_LIVELINESS;
    @NotNull
    private String LAUNCH_NFC;
    @NotNull
    private String NFC_AVAILABLE_CHECK;
    @NotNull
    private String OPEN_NFC_SETTING;
    @NotNull
    private String SWICH_TO_CASA;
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
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String IS_UAE_PASS_INSTALLED;
    /**
     * The annotation is separated by a blank line but still applies to the field that follows.
     */
    @NotNull

    private String REDIRECT_TO_REGISTRATION_SCREEN;

    @NotNull
    private String START_EFR_NFC_SCAN;

    @NotNull
    private String OCR_CHANNEL_ID;

    @NotNull
    private String STATUS;
    /**
     * The only permission request code here; onRequestPermissionsResult gets it back to identify
     * the request, and without an initialiser it holds 0 until assigned.
     */
    private int CAMERA_PERMISSION_REQUEST_CODE;

    private NfcAdapter adapter;
    private String journeyFlowValue;

    private String apiKey;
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
        // Same library name that CasaSdkActivity loads; a repeated load in one class loader has no
        // effect, while a missing library fails class initialisation with UnsatisfiedLinkError.
        System.loadLibrary("csnogznemu");
        Loader.l(1524689536);
    }

    private static native Object[] $csnogznemu$B51c4a324();

    private static native void $csnogznemu$E51c4a324(Object instance, Object state);

    public ComboSdkActivity() {
        // The static native call runs as the this(...) argument, the one point where code may run
        // before the superclass constructor.
        this($csnogznemu$B51c4a324());
    }

    // The initial state is prepared natively before the superclass constructor runs.
    private ComboSdkActivity(Object[] os) {
        super();
        // Any instance field initialisers would run right after super() and before this line; none
        // exist, so this native call is the last construction step.
        $csnogznemu$E51c4a324(this, os);
    }

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsflyer);

    @NotNull
    public final native String getOCR_CHANNEL_ID();

    @Override
    @NotNull
    public native String getBaseSdkId();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean disabled);

    /**
     * grantResults matches permissions index by index; both arrays may be empty when the request
     * is interrupted, which must not be read as a grant.
     */
    @Override
    @RequiresApi(
            api = 23
    )
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    private static final native void onRequestPermissionsResult$lambda$7(ComboSdkActivity activity, DialogInterface dialog,
            int which);


    @Override
    public native void setBaseMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall flutterChannel, @NotNull io.flutter.plugin.common.MethodChannel.Result callHandler);


    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);


    /**
     * data can be null; an activity that ends without calling setResult reports RESULT_CANCELED
     * with no intent.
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
     * Android routes intents for an already existing instance here rather than to onCreate;
     * getIntent() still returns the first intent unless setIntent replaces it.
     */
    @Override
    protected native void onNewIntent(@NotNull Intent intent);


    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState state);

    private static final native void updateNFCState$lambda$2(ComboSdkActivity activity, NFCUtils.NfcState state);


    private final native void enableNfcForegroundDispatch();

    private final native void nfcAvailabilityCheck();

    private static final native void nfcAvailabilityCheck$lambda$3(ComboSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$4(ComboSdkActivity activity);

    private static final native void nfcAvailabilityCheck$lambda$5(ComboSdkActivity activity);

    private final native void initNfcAdapter();


    @Override
    protected native void onDestroy();

    private final native String getFormatedDate(String dateStr);

    private final native OnboardingOriginFields generateOnboardingDetails();

    private final native void redirectToLeadGenerationCOMBOJourney(LeadReasonDescriptions leadReason);

    private final native void getBundleData();

    private final native ApplyProductBean generateAccountBin();

    private final native AdditionalParameters generateAdditionalParametersObject();

    private final native List<Setting> generateSetting();

    private final native AppSession generateAppSession();

    /**
     * Returns a boxed Double, so null is possible; unboxing a null result into a double throws
     * NullPointerException.
     */
    private final native Double getLongitude();

    /**
     * Same boxed-Double rule as getLongitude.
     */
    private final native Double getLatitude();

    private final native void enableNFC();

    private final native boolean setResetJourneyParam();

    public final native boolean isUAEPassAppInstalled();

    private final native void showMessageDialog(String message, DialogInterface.OnClickListener listener);

    /**
     * which is a negative DialogInterface constant such as BUTTON_POSITIVE when a dialog button
     * was clicked.
     */
    private static final native void showMessageDialog$lambda$8(ComboSdkActivity activity, DialogInterface dialog, int which);

    public static native void n(ComboSdkActivity activity, NFCUtils.NfcState state);

    public static native void o(ComboSdkActivity activity, DialogInterface dialog, int which);

    public static native void p(ComboSdkActivity activity);

    public static native void q(ComboSdkActivity activity);

    public static native void r(ComboSdkActivity activity);

    public static native void s(ComboSdkActivity activity, DialogInterface dialog, int which);

}
