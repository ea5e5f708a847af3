/*
 * Activity for an Islamic CASA self-service flow whose lifecycle, toolbar, deep-link, permission
 * and back-press handling are all declared native. It keeps a view binding, campaign and
 * media-source codes, an onboarding response and a list of allowed countries, all reached only
 * through native accessors. The static block loads the native library before calling Loader.l. The
 * permission dialog's two button actions appear both as private lambda methods and as public
 * static methods with matching parameters.
 */
package com.bridenix.personalbanking.selfserviceislamiccasa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;
import com.bridenix.personalbanking.databinding.ActivitySelfserviceIslamicCasaBinding;
import com.bridenix.personalbanking.models.bank.response.StaticData;
import com.bridenix.personalbanking.models.selfserviceislamic.CustomerOnBoardingResponse;

import csnogznemu.Loader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SelfServiceIslamicCasaActivity extends AbstractDaggerActivity {
    private ActivitySelfserviceIslamicCasaBinding bindingView;
    private String campaignCode;
    private String mediaSource;
    private CustomerOnBoardingResponse fetchApplicationResponse;
    /**
     * Has only a setter in this class; no getter for the list is declared.
     */
    private List<? extends StaticData> allowedCountries;

    static {
        // The library must be loaded before any native method of this class runs, or the call
        // throws UnsatisfiedLinkError.
        System.loadLibrary("csnogznemu");
        Loader.l(156005965);
    }

    /**
     * Has the same parameter list as requestPermissionDialog$lambda$5.
     */
    public static native void e0(CustomAlertDialogWithIcon dialog, SelfServiceIslamicCasaActivity activity, String permission, View view);

    /**
     * Has the same parameter list as requestPermissionDialog$lambda$4.
     */
    public static native void f0(CustomAlertDialogWithIcon dialog, View view);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native void initToolBar();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onSaveInstanceState(@NotNull Bundle outState);

    private final native void handleDeepLink();

    public final native void handleToolBar();

    /**
     * API 23 is the level that added runtime permission requests, so callers below it must not
     * invoke this method.
     */
    @SuppressLint({"InflateParams"})
    @RequiresApi(api = 23)
    private final native void requestPermissionDialog(String permission, String messageStringValue);

    private static final native void requestPermissionDialog$lambda$4(CustomAlertDialogWithIcon dialog, View view);

    private static final native void requestPermissionDialog$lambda$5(CustomAlertDialogWithIcon dialog, SelfServiceIslamicCasaActivity activity, String permission, View view);

    @RequiresApi(api = 23)
    private final native void requestPermissionRational(int requestCode, String permission, String messageStringValue);

    @Override
    public native void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);

    @Override
    public native void onBackPressed();

    /**
     * These lower-case accessors sit beside the camel-case pair below; their setters are private,
     * so outside code can set the values only through setCampaignCode and setMediaSource.
     */
    public final native String getcampaignCode();

    public final native String getmediaSource();

    private final native void setcampaignCode(String campaignCode);

    private final native void setmediaSource(String mediaSource);

    public final native String getCampaignCode();

    public final native void setCampaignCode(String campaignCode);

    public final native String getMediaSource();

    public final native void setMediaSource(String mediaSource);

    public final native CustomerOnBoardingResponse getFetchApplicationResponse();

    public final native void setFetchApplicationResponse(CustomerOnBoardingResponse response);

    public final native void setAllowedCountries(List<? extends StaticData> countries);
}
