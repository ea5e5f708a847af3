/*
 * Flutter host activity on BaseFlutterNtbEtbSdkActivity, with every lifecycle hook, Flutter
 * callback and helper declared native. The helpers return the AppSession, the Setting list, the
 * OnboardingOriginFields and the AdditionalParameters. The nested WhenMappings table is filled
 * when that nested class initializes.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.bridenix.personalbanking.models.AppSession;
import com.bridenix.personalbanking.models.Setting;
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields;

import csnogznemu.Loader;

import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LeadSdkActivity extends BaseFlutterNtbEtbSdkActivity {

    private String TAG;
    private String journeyFlowValue;
    private String reasonCode;
    private String apiKey;
    private String selectedCurrency;
    @NotNull
    private String GET_LEAD_SDK_CONFIG_DATA;
    @NotNull
    private String EXIT_SDK;
    private Boolean redirectFromDeepLink;
    private AppsFlyerLib appsflyer;

    // Loads the native library and binds the native method implementations of this class.
    static {
        // The library loads before Loader.l because this class's native methods cannot link until
        // it is present. If loading fails, the error ends class initialization and the class is
        // unusable.
        System.loadLibrary("csnogznemu");
        Loader.l(-657644693);
    }

    private static native Object[] $csnogznemu$Bc77d0fe8();

    private static native void $csnogznemu$Ec77d0fe8(Object instance, Object state);

    public LeadSdkActivity() {
        // Android creates activities through this public no-arg constructor. It forwards the
        // native state array to the private constructor.
        this($csnogznemu$Bc77d0fe8());
    }

    // The native pre-construction hook runs before the superclass constructor.
    private LeadSdkActivity(Object[] os) {
        super();
        // The state is applied only after super() returns, so the base activity's fields already
        // exist when native code fills this one.
        $csnogznemu$Ec77d0fe8(this, os);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native void getBundleData();

    @Override
    public native void onFlutterEngineInitialized(@NotNull FlutterEngine flutterEngine);

    /**
     * Flutter expects each incoming MethodCall to be answered exactly once through result:
     * success, error or notImplemented.
     */
    @Override
    public native void setBaseMethodCallHandler(@NotNull MethodCall call, @NotNull MethodChannel.Result result);

    @NotNull
    @Override
    public native String getBaseSdkId();

    @NotNull
    @Override
    public native TransparencyMode getTransparencyMode();

    public final native AppsFlyerLib getAppsflyer();

    public final native void setAppsflyer(AppsFlyerLib appsFlyerLib);

    private final native AdditionalParameters generateAdditionalParametersObject();

    /**
     * The boxed Double return type, here and in getLatitude, lets the value be null, so callers
     * must check it before unboxing.
     */
    private final native Double getLongitude();

    private final native Double getLatitude();

    private final native AppSession generateAppSession();

    private final native OnboardingOriginFields generateOnboardingDetails();

    private final native List<Setting> generateSetting();

    public static final class WhenMappings {
        /**
         * $csnogznemu$COI fills this array in the static block, which the JVM runs before any
         * outside read of the field. Being public and static, it can still be overwritten later.
         */
        public static int[] $EnumSwitchMapping$0;

        static {
            Loader.l(268363972);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
