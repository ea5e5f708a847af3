/*
 * Acts as the process-wide Application object, linking app-level lifecycle events, attribution
 * deep links, device-status reports and dependency injection, with nearly all behaviour
 * implemented in native code from the csnogznemu library. The static initializer has to load that
 * library before any native member here can be called. The two-step constructor lets native code
 * build per-instance state before the superclass constructor runs and finish it afterwards. State
 * shared between screens sits in public static fields that any class can read or overwrite, so
 * their values depend on call order, not on a single owner.
 */
package com.bridenix.personalbanking;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.multidex.MultiDexApplication;

import com.appsflyer.deeplink.DeepLinkResult;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.service.RxBus;
import com.bridenix.personalbanking.common.widgets.FabProgressDialog;
import com.bridenix.personalbanking.dsk.CallsignListener;
import com.bridenix.personalbanking.dsk.views.FTActivityLifecycleCallbacks;
import com.zimperium.api.v5.a_2;

import csnogznemu.Loader;

import java.util.ArrayList;

import app.devicestatus.i_2;
import app.devicestatus.j_2;

import u9.b_2;
import u9.c_2;
import u9.e_2;

public class FABApplication extends MultiDexApplication
        implements LifecycleObserver, e_2, j_2 {

    /**
     * Public and static, so any class can replace it, and nothing in the Java code here assigns
     * it.
     */
    public static FTActivityLifecycleCallbacks mFTActivityLifecycleCallbacks;

    static {
        // The library must load first, because every native method below has no implementation to
        // bind to until it does, including the two constructor helpers.
        System.loadLibrary("csnogznemu");
        Loader.l(414671321);
        // These three steps run once per class load, in this order, before any instance can exist.
        $csnogznemu$COI();
    }

    private static Context appContext;
    public boolean needtobeheal;

    c_2 androidInjector;
    public static String ORIGINATED_FROM;

    public static ArrayList<String> BusinessSubunit;
    public static String MEDIA_SOURCE_GLOBAL_COMPONENT;
    public static String CAMPAIGN_CODE_GLOBAL_COMPONENT;
    public static String tag;
    private String[] LINKED_FUNCTION_LABELS;
    private static i_2 lastDeviceStatus;
    private static FabProgressDialog mProgressDialog;

    /**
     * A shared static flag that every screen sees; as a static boolean it reads false until
     * something assigns it.
     */
    public static boolean isSplashScreenSaveAndRetrieveDisabledBool;

    private boolean isActivityInForeground;
    private boolean isActivityPaused;
    private String TAG;
    private RxBus bus;
    private boolean shouldLogoutOnResume;

    private static native Object[] $csnogznemu$Bb1aee216();

    private static native void $csnogznemu$COI();

    private static native void $csnogznemu$Eb1aee216(Object instance, Object state);

    // The native state is prepared before the superclass constructor runs.
    public FABApplication() {
        this($csnogznemu$Bb1aee216());
    }

    /**
     * Private, so instances can only come from the public constructor, which supplies the state
     * array. The array reaches the native step only after super() returns, so native code gets a
     * fully constructed Application.
     */
    private FABApplication(Object[] state) {
        super();
        $csnogznemu$Eb1aee216(this, state);
    }

    public static native void a(FABApplication application, DeepLinkResult deepLinkResult);

    public static native void addCifToCrashlytics(String cif);

    /**
     * Package-level accessor that lets other classes here read the private TAG; it returns null
     * while TAG is unassigned.
     */
    static String getTag(FABApplication application) {
        return application.TAG;
    }

    public static native Activity currentActivity();

    public static native Context getAppContext();

    public static native i_2 getLastDeviceStatus();

    public static native boolean isUserLoggedIn();

    public static native boolean isUserRegistered();

    public static native boolean isUserRegisteredorLoggedIn();

    private native void lmb$onCreate$0(DeepLinkResult deepLinkResult);

    public static native void onLinkedFunction(a_2 linkedFunction);

    public static native void setAppConfig(Context context);

    public static native void setLastDeviceStatus(i_2 deviceStatus);

    private static native void showThreatDialog(String title);

    private static native void showZimperiumDialog(String title);

    private static native void showZimperiumRootedDialog(String title);

    private native void startLoginActivity();

    private native void setupNetworkServices();

    public native void startZimperiumSdk();

    private native void injectIfNecessary();

    /**
     * Called by whatever lifecycle this observer is attached to when it reaches ON_PAUSE;
     * appInResumeState is its counterpart at ON_RESUME, so the two alternate as that lifecycle
     * moves between resumed and paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public native void appInPauseState();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public native void appInResumeState();

    private native void activityPaused();

    private native void activityResumed();

    /**
     * Takes a flag for whether the call comes from a service, the calling screen and a listener
     * for the result; the private fetchNotifications below has the same parameters.
     */
    public native void fetchPendingNotifications(boolean fromService, AbstractActivity abstractActivity,
            CallsignListener listener);

    private native void fetchNotifications(boolean fromService, AbstractActivity abstractActivity,
            CallsignListener listener);

    public native boolean isAppInForeground();

    @Override
    public native b_2 androidInjector();

    public native RxBus bus();

    @Override
    public native void onCreate();

    @Override
    public native void onDeviceStatus(@NonNull i_2 deviceStatus);

    public native void onLogOutEvent();
}
