/*
 * A screen that implements the API response callback, with its lifecycle methods,
 * device-registration steps and routing choices all running in native code. Two static
 * package-level accessors expose its loader row and logo view. Helpers such as
 * SplashCountDownTimer and SplashRedirectTask, which hold a SplashActivity, can therefore reach
 * those views without the fields being public.
 */
package com.bridenix.personalbanking;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.listener.APIResponseListener;
import com.bridenix.personalbanking.models.APIResponse;
import com.bridenix.personalbanking.models.ErrorInfo;

import csnogznemu.Loader;

public class SplashActivity extends AbstractActivity implements APIResponseListener {
    private String TAG;
    /**
     * Package-private, so other classes in this package can read or set it directly.
     */
    boolean isFromCallsignNotification;

    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-641583280);
    }

    // fields
    private boolean isDeviceRegistered;
    private LinearLayout llLoader;
    private ImageView vFabLogo;

    private static native Object[] $csnogznemu$Bd6da9263();

    private static native void $csnogznemu$Ed6da9263(Object instance, Object state);

    // The native state is prepared before the superclass constructor runs.
    public SplashActivity() {
        this($csnogznemu$Bd6da9263());
    }

    /**
     * Reached only from the public constructor; the native finishing step receives this after
     * super() has returned.
     */
    private SplashActivity(Object[] state) {
        super();
        $csnogznemu$Ed6da9263(this, state);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();

    @Override
    protected native void onStop();

    private native void updateLocalAppStateIfRequired();

    private native void getRSAPublicKey();

    private native void registerDevice();

    private native void route();

    private native void redirectToLandingPage();

    private native void redirectToLandingPageWithMafSocialLink();

    private native void storeUniqueInstanceId();

    private native void zimperiumStoreUniqueInstanceId();

    private native void updateFingerprintIfRequired();

    private native void lmb$getRSAPublicKey$0();

    private native void sendRegisterDeviceApiResponseEvent();

    private native boolean isValidDeeplinkRedirection(String deeplinkUrl);

    private native boolean isValidDeeplinkRedirectionForPublicMode(String deeplinkUrl);

    /**
     * Static accessors that take the activity as a parameter; they return whatever the fields
     * currently hold, which is null before the views are assigned.
     */
    static LinearLayout getLoaderLayout(SplashActivity splashActivity) {
        return splashActivity.llLoader;
    }

    static ImageView getLogoView(SplashActivity splashActivity) {
        return splashActivity.vFabLogo;
    }

    @Override
    public native void onSuccess(APIResponse response);

    @Override
    public native void onError(ErrorInfo res);

    /**
     * A public static native hook that takes the activity explicitly, so code outside the instance
     * can invoke it.
     */
    public static native void e0(SplashActivity activity);
}
