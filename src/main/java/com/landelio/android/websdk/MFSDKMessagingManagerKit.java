/*
 * The SDK's MFSDKMessagingManager: getInstance(context, properties) creates the one instance,
 * initWithProperties creates the UI kit and loads the localized texts (the chat screen validates
 * the properties and shows what is wrong in the user's language),
 * and the other calls hand on to the UI kit (which talks to the chat screen through local
 * broadcasts) or to the limit check. The chat screen reads the properties, the current session
 * properties and the logout listener back through getInstance().
 */
package com.landelio.android.websdk;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.landelio.android.push.MFNotificationInterceptor;
import com.landelio.android.push.NotificationData;
import com.landelio.android.websdk.core.MFSDKSessionProperties;
import com.landelio.android.websdk.injection.MfSdkUIProvider;
import com.landelio.android.websdk.injection.ServiceLocator;
import com.landelio.android.websdk.net.LimitCheckTask;
import com.landelio.android.websdk.net.UrlBuilder;
import com.landelio.android.websdk.ui.SdkUIKit;
import com.landelio.android.websdk.ui.UiUtils;

import java.util.HashMap;

public class MFSDKMessagingManagerKit implements MFSDKMessagingManager {

    private static final int SDK_BUILD_CODE = 282;

    private static MFSDKMessagingManagerKit instance;
    private static MFNotificationInterceptor notificationInterceptor;

    private final Context context;
    private final MFSDKProperties properties;
    private SdkUIKit ui;
    private MFSDKSessionProperties sessionProperties;
    private MFLogoutListener logoutListener;

    private MFSDKMessagingManagerKit(Context context, MFSDKProperties properties) {
        this.context = context.getApplicationContext();
        this.properties = properties;
    }

    public static MFSDKMessagingManager getInstance(@NonNull Context context, @NonNull MFSDKProperties properties) {
        instance = new MFSDKMessagingManagerKit(context, properties);
        return instance;
    }

    /**
     * The instance created by getInstance(context, properties), or null before that.
     */
    public static MFSDKMessagingManager getInstance() {
        return instance;
    }

    public static MFNotificationInterceptor getNotificationInterceptor() {
        return notificationInterceptor;
    }

    public MFLogoutListener getLogoutListener() {
        return logoutListener;
    }

    @Override
    public void initWithProperties() throws MFSDKInitializationException {
        ui = MfSdkUIProvider.createUi(context, properties);
        ui.initialize();
        ServiceLocator.getStorage(context).loadLanguages();
    }

    @Override
    public void setSlidingView(View slidingView) {
        ui.setSlidingView(slidingView);
    }

    @Override
    public void closeSlidingView() {
        ui.closeSlidingView();
    }

    @Override
    public int getSDKBuildCode() {
        return SDK_BUILD_CODE;
    }

    @Override
    public String getSDKVersion() {
        return UiUtils.getSdkVersion();
    }

    @Override
    public MFSDKProperties getMFSDKProperties() {
        return properties;
    }

    @Override
    public void showScreen(@NonNull Context currentContext, @NonNull MFSDKSessionProperties mfsdkSessionProperties) {
        showScreen(currentContext, null, mfsdkSessionProperties);
    }

    @Override
    public void showScreen(@NonNull Context currentContext, @NonNull String botName, @NonNull MFSDKSessionProperties mfsdkSessionProperties) {
        sessionProperties = mfsdkSessionProperties;
        ui.openScreen(properties.getBotName(botName), currentContext, botName, mfsdkSessionProperties);
    }

    @Override
    public void showScreen(@NonNull Context currentContext, @NonNull String botName) {
        showScreen(currentContext, botName, new MFSDKSessionProperties.Builder().build());
    }

    @Override
    public void logout() {
        ui.logout();
    }

    @Override
    public void addMFNotificationInterceptor(MFNotificationInterceptor interceptor) {
        notificationInterceptor = interceptor;
    }

    @Override
    public void setNotificationData(@NonNull NotificationData notificationData) {
        ui.setNotificationData(notificationData);
    }

    @Override
    public void closeScreen() {
        ui.closeScreen();
    }

    @Override
    public void closeScreen(boolean withAnimation) {
        ui.closeScreen(withAnimation);
    }

    @Override
    public void closeScreen(@NonNull String botName) {
        ui.closeScreen(botName);
    }

    @Override
    public void closeScreen(@NonNull String botName, boolean withAnimation) {
        ui.closeScreen(botName, withAnimation);
    }

    /**
     * Requests the chat page: the page itself means messages may be sent, a JSON answer carries
     * the limit's error code and message. The result goes to the messaging handler.
     */
    @Override
    public void limitValidationCheck() {
        new LimitCheckTask(UrlBuilder.buildMobileAndroidUrl(properties.getDomain()),
                new LimitCheckTask.LimitCheckCallback() {
                    @Override
                    public void onResponse(LimitCheckTask.LimitCheckResult result) {
                        MFSDKMessagingHandler handler = properties.getMfSDKMessagingHandler();
                        if (handler != null) {
                            handler.limitValidationCheckWithResponse(result.isSuccess(),
                                    (HashMap<String, String>) result.getErrors());
                        }
                    }
                }).execute();
    }

    @Override
    public MFSDKSessionProperties getMFSDKSessionProperties() {
        return sessionProperties;
    }

    @Override
    public void setSSLResult(boolean status, String message) {
        ui.setSSLResult(status, message);
    }

    @Override
    public void setMenuCodeOnActivityResult(MFSearchResponseModel response) {
        ui.setMenuCodeOnActivityResult(response);
    }

    @Override
    public void setLogoutListener(@NonNull MFLogoutListener mfLogoutListener) {
        this.logoutListener = mfLogoutListener;
    }
}
