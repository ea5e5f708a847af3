/*
 * An Activity built on BaseFlutterNtbEtbSdkActivity that also receives NFC state changes. Its
 * lifecycle hooks, Flutter engine setup, method-call handling and helper builders are all native
 * methods in the csnogznemu library. The static block loads that library and calls Loader.l before
 * any instance exists. Each instance is built in two native steps around the superclass
 * constructor. None of the fields has a Java initializer, so by the language they start as null,
 * false or zero.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PilApprovalSdkActivity extends BaseFlutterNtbEtbSdkActivity implements NFCUtils.NFCStateListener {
    /**
     * Backing flag for the native isSplashScreenSaveAndRetrieveDisabledBool and
     * setSplashScreenSaveAndRetrieveDisabledBool pair declared below.
     */
    private boolean isSplashScreenSaveAndRetrieveDisabledBool;
    /**
     * The boxed Integer and Boolean fields here can hold null, which is a state apart from zero or
     * false, so unboxing them while null throws a NullPointerException.
     */
    private Integer pilApplicationStatus;
    private String journeyFlowValue;
    private Boolean redirectFromDeepLink;
    private Integer leg;
    private String applicationId;
    /**
     * Exposed through the native getAppsflyer and setAppsflyer pair rather than directly.
     */
    private AppsFlyerLib appsflyer;
    private String TAG;

    @NotNull
    private String SUBMIT_APPSFLYER_EVENT;
    @NotNull
    private String NAVIGATE_TO_COOLING_OFF;
    @NotNull
    private String PILAPPROVED;
    @NotNull
    private String OPEN_KEYFACT_URL;
    @NotNull
    private String EXIT_SDK;
    @NotNull
    private String EXIT_TO_HOME;
    @NotNull
    private String EXIT_TO_LEAD;
    @NotNull
    private String PIL_APPROVAL_SDK_CONFIG;

    static {
        // The library is loaded before Loader.l runs, because the native methods of this class can
        // only be bound once it is in the process.
        System.loadLibrary("csnogznemu");
        Loader.l(1632431021);
    }

    /**
     * The B method returns the Object array that the E method later applies to a constructed
     * instance; the two are always used as a pair by the constructors below.
     */
    private static native Object[] $csnogznemu$Bbb96757c();

    private static native void $csnogznemu$Ebb96757c(Object p0, Object p1);

    /**
     * Android creates activities through this public no-argument constructor, and it passes the
     * native array it fetches on to the private constructor below.
     */
    public PilApprovalSdkActivity() {
        this($csnogznemu$Bbb96757c());
    }

    // The native state is fetched before the superclass constructor runs and applied after it.
    private PilApprovalSdkActivity(Object[] os) {
        super();
        $csnogznemu$Ebb96757c(this, os);
    }

    private final native AdditionalParameters generateAdditionalParametersObject();
    private final native Double getLongitude();
    private final native Double getLatitude();

    public final native boolean isSplashScreenSaveAndRetrieveDisabledBool();

    public final native void setSplashScreenSaveAndRetrieveDisabledBool(boolean disabled);

    public final native void backToHome(@NotNull Activity app);

    private final native void redirectToLeadGenerationCASAJourney(LeadReasonDescriptions transavtion);
    private final native void getBundleData();
    private final native boolean setResetJourneyParam();

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsflyer);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onFlutterEngineInitialized(@NotNull io.flutter.embedding.engine.FlutterEngine flutterEngine);
    @Override
    public native void setBaseMethodCallHandler(@NotNull io.flutter.plugin.common.MethodCall flutter_SDK_ID, @NotNull io.flutter.plugin.common.MethodChannel.Result methodCallHandler);
    private final native ApplyProductBean generateAccountBin();
    private final native OnboardingOriginFields generateOnboardingDetails();
    private final native AppSession generateAppSession();
    private final native List<Setting> generateSetting();
    @Override
    public native void onBackPressed();

    /**
     * Declared by NFCUtils.NFCStateListener, so NFC state changes reach this activity through this
     * native override.
     */
    @Override
    public native void updateNFCState(@NotNull NFCUtils.NfcState currentState);
    public final native void restartTimer();
    private final native Uri writeResponseBodyToDisk(String fileName, String pattern);

    @Override
    @NotNull
    public native String getBaseSdkId();

    @Override
    @NotNull
    public native io.flutter.embedding.android.TransparencyMode getTransparencyMode();

    /**
     * Holds a public static int array that is null in Java until the native call in the static
     * block below runs during class initialization, after Loader.l.
     */
    public static final class WhenMappings {
        public static int[] $EnumSwitchMapping$0;

        static {
            Loader.l(-57520695);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
