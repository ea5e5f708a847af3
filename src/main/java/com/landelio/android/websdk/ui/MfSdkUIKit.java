/*
 * Connects a host app to the chat UI. A builder checks the context and properties and then creates
 * the kit. The properties go into a static field that is shared with the static message listener
 * and with dispatchMenuCode. openScreen starts ChatActivity with those properties and the shared
 * listener. The close, SSL-result, sliding-view and menu-code calls do not reach the screen
 * directly: each sends a local broadcast with a fixed action and extras. Messages coming back from
 * the chat go through MessageListenerImpl to the host's messaging handler. JSON messages are first
 * parsed into an MFSearchResponseModel. initialize only registers the Logcat printer with Logger.
 */
package com.landelio.android.websdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.landelio.android.push.NotificationData;
import com.landelio.android.websdk.MFSDKMessagingManagerKit;
import com.landelio.android.websdk.MFSDKProperties;
import com.landelio.android.websdk.MFSearchResponseModel;
import com.landelio.android.websdk.core.MFSDKSessionProperties;
import com.landelio.android.websdk.log.LogPrinter;
import com.landelio.android.websdk.log.LogcatLogger;
import com.landelio.android.websdk.log.LogcatWriter;
import com.landelio.android.websdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import androidx.core.util.Preconditions;

public class MfSdkUIKit implements SdkUIKit {

    /**
     * Public and non-final, so every chat screen opened by any kit gets this one listener unless a
     * caller replaces it.
     */
    public static MessageListener messageListener = new MessageListenerImpl();
    /**
     * Static, and each constructor overwrites it, so the properties of the most recently built kit
     * serve every instance and the listener. It stays null until the first kit is built.
     */
    private static MFSDKProperties sdkProperties;
    /**
     * One printer instance shared by all kits, so every init call passes the same object to
     * Logger.
     */
    private static final LogPrinter LOG_PRINTER = new LogcatLogger(new LogcatWriter());

    private Context context;
    private View slidingView;
    /**
     * Static, so data set through any instance can be read through the static getter without
     * holding a kit.
     */
    private static NotificationData notificationData;
    /**
     * Raw list that holds only LogoutListener objects added through addLogoutListener, and logout
     * casts each element back to that type.
     */
    private List listeners = new ArrayList();

    /**
     * The builder has already rejected a null context or null properties, and this line replaces
     * the shared static properties.
     */
    public MfSdkUIKit(MfSdkUIKitBuilder sdkuikitbuilder) {
        this.context = sdkuikitbuilder.context;
        sdkProperties = sdkuikitbuilder.properties;
    }

    @Override
    public void initialize() throws UIInitializationException {
        try {
            init();
        } catch (Exception e) {
            // Any runtime failure during init comes back to the caller as
            // UIInitializationException, with the original exception kept as its cause.
            throw new UIInitializationException("Error: Failed to initialize MfUISdk!", e);
        }
    }

    private void init() {
        Logger.addPrinter(LOG_PRINTER);
    }

    @Override
    public View getSlidingView() {
        return slidingView;
    }

    @Override
    public void setMenuCodeOnActivityResult(@NonNull MFSearchResponseModel responseModel) {
        // The broadcast is built from the model's own context, and a model without one is dropped
        // silently.
        Context appContext = responseModel.getContext();
        if (appContext != null) {
            // The action string and extra key must match what the chat screen's receiver registers
            // for, or the model is never delivered.
            Intent intent = new Intent("com.landelio.android.MFSearchResponseModel");
            intent.putExtra("extra_mfsearchresponsemodel", responseModel);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
    }

    @Override
    public void openScreen(String title, Context appContext, String botId, MFSDKSessionProperties sessionProperties) {
        try {
            // Properties are read fresh on every call. If no kit has been built, sdkProperties is
            // null, the resulting exception is only logged, and no screen opens.
            ChatActivity.start(appContext, botId, sdkProperties.getBotName(botId), sdkProperties.getDomain(), sdkProperties.isEnableSSL(), sdkProperties.getSpeechAPIKey(), sdkProperties.isEnableAnalytics(), sdkProperties.getAnalyticsProvider(), sdkProperties.getAnalyticsId(), sdkProperties.getAnalyticsCrossDomains(), sessionProperties,messageListener);
        } catch (Exception e) {
            Logger.debug("showScreen: ", e);
        }
    }

    @Override
    public void setSlidingView(View view) {
        slidingView = view;
    }

    @Override
    public void closeSlidingView() {
        if (context == null) {
            Logger.debug("Application context can't be null!, Fail to set Sliding menu result");
            return;
        }
        // The extra is always true here, and the receiver tells this close request from others by
        // the action and this extra.
        Intent intent = new Intent("com.landelio.android.sliding_view");
        intent.putExtra("extra_sliding_view_action", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void setNotificationData(@NonNull NotificationData notificationData) {
        MfSdkUIKit.notificationData = notificationData;
    }

    public static NotificationData getNotificationData() {
        return MfSdkUIKit.notificationData;
    }

    @Override
    public void setSSLResult(boolean isAllowed, String requestCode) {
        if (context == null) {
            Logger.debug("Application context can't be null!, Fail to set SSL result");
            return;
        }
        Intent intent = new Intent("com.landelio.android.MFSSLResult");
        // The result and the request code travel together so the receiver can match the answer to
        // the SSL check it asked about.
        intent.putExtra("extra_ssl_result", isAllowed);
        intent.putExtra("extra_ssl_requestcode", requestCode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void closeScreen() {
        try {
            if (context != null) {
                // All four closeScreen overloads send the same action and differ only in which of
                // the bot id and animation extras they add.
                Intent intent = new Intent("com.landelio.android.close.chat");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Logger.debug("Error: screen not found\n Error cause:" + e.toString());
        }
    }

    @Override
    public void closeScreen(boolean isTransitionAnimationRequired) {
        try {
            if (context != null) {
                Intent intent = new Intent("com.landelio.android.close.chat");
                intent.putExtra("extra_close_with_animation", isTransitionAnimationRequired);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Logger.debug("Error: screen not found\n Error cause:" + e.toString());
        }
    }


    @Override
    public void closeScreen(String botId) {
        try {
            if (context != null) {
                Intent intent = new Intent("com.landelio.android.close.chat");
                intent.putExtra("extra_close_bot_id", botId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Logger.debug("Error: screen not found for bot: " + botId + "\n Error cause:" + e.toString());
        }
    }

    @Override
    public void closeScreen(String botId, boolean isTransitionAnimationRequired) {
        try {
            if (context != null) {
                Intent intent = new Intent("com.landelio.android.close.chat");
                intent.putExtra("extra_close_bot_id", botId);
                intent.putExtra("extra_close_with_animation", isTransitionAnimationRequired);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Logger.debug("Error: screen not found for bot: " + botId + "\n Error cause:" + e.toString());
        }
    }


    /**
     * A message equal to "Close" in any case, such as "close", calls onChatClose. Any other text
     * must be a JSON object. Text that is not JSON throws a JSONException, which is logged, and
     * nothing reaches the handler.
     */
    public static void dispatchMenuCode(String data, Context appContext) {
        try {
            if ("Close".equalsIgnoreCase(data)) {
                if (MfSdkUIKit.sdkProperties != null && MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler() != null) {
                    MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler().onChatClose();
                }
            } else {
                String menuCode = null;
                String payload = null;
                String key = null;

                JSONObject json = new JSONObject(data);
                if (json.has("menuCode")) {
                    menuCode = json.getString("menuCode");
                    // For REGISTER_SCREEN the payload starts as the session's SESSION_ID user-info
                    // value, cast to String, but a payLoad key read below still overrides it.
                    if (menuCode.equals("REGISTER_SCREEN")) {
                        MFSDKSessionProperties sessionProperties = MFSDKMessagingManagerKit.getInstance().getMFSDKSessionProperties();
                        if (sessionProperties != null) {
                            payload = (String) sessionProperties.getUserInfo().get("SESSION_ID");
                        }
                    }
                }
                if (json.has("key")) {
                    key = json.getString("key");
                }
                if (json.has("payLoad")) {
                    payload = json.getString("payLoad");
                }
                // The token falls back to the payload when absent
                String receivedToken = payload;
                // Example: {"menuCode":"REGISTER_SCREEN"} yields a token equal to the session id,
                // {"payLoad":"p"} yields "p", and adding "recievedToken":"t" yields "t" in both
                // cases.
                if (json.has("recievedToken")) {
                    receivedToken = json.getString("recievedToken");
                }
                MFSearchResponseModel responseModel = new MFSearchResponseModel(appContext, menuCode, key, receivedToken);
                // Unlike the Close branch, this does not check sdkProperties for null, so before
                // any kit is built the exception is caught and only logged.
                if (MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler() != null) {
                    MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler().onSearchResponse(responseModel);
                }
            }
        } catch (Exception e) {
            Logger.debug("onSearchResponse: ", e);
        }

    }

    @Override
    public void logout() {
        // Listeners are called in the order they registered, on the thread that called logout.
        for (int i = 0; i < listeners.size(); i++) {
            MfSdkUIKit.LogoutListener listener = (MfSdkUIKit.LogoutListener) listeners.get(i);
            listener.onLogout();
        }
    }

    public void addLogoutListener(MfSdkUIKit.LogoutListener listener) {
        // contains relies on equals, so a listener that is already registered is not added a
        // second time.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    public void removeLogoutListener(MfSdkUIKit.LogoutListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }

    }

    /**
     * Holds no state of its own. Each callback forwards to the handler of the shared static
     * properties and skips the call when no handler is set, but it expects sdkProperties to be
     * non-null.
     */
    public static class MessageListenerImpl implements MessageListener, Parcelable {
        public MessageListenerImpl() {
        }

        @Override
        public void onHomeMenuBtnClick() {
            if (MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler() != null) {
                MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler().onHomemenubtnclick();
            }
        }

        @Override
        public void onMessage(String data, Context appContext) {
            dispatchMenuCode(data, appContext);
        }


        @Override
        public void botInitializeStatus(boolean status) {
            if (MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler() != null) {
                MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler().botInitializeStatus(status);
            }
        }

        @Override
        public void onSSLCheck(@NonNull String URL, @NonNull String botID) {
            if (MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler() != null) {
                MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler().onSSLCheck(URL, botID);
            }
        }

        @Override
        public void onEvent(String botID, String eventName) {
            if (MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler() != null) {
                MfSdkUIKit.sdkProperties.getMfSDKMessagingHandler().onEvent(botID, eventName);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nothing is written because all behaviour comes from static fields, so an instance
         * rebuilt through CREATOR acts exactly like the one that was written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        protected MessageListenerImpl(Parcel in) {
        }

        public static final Creator<MessageListenerImpl> CREATOR = new Creator<MessageListenerImpl>() {
            @Override
            public MessageListenerImpl createFromParcel(Parcel source) {
                return new MessageListenerImpl(source);
            }

            @Override
            public MessageListenerImpl[] newArray(int size) {
                return new MessageListenerImpl[size];
            }
        };
    }

    /**
     * Extends Parcelable so that a listener can be written into a Parcel along with the chat
     * screen's other data.
     */
    public interface MessageListener extends Parcelable {
        void botInitializeStatus(boolean status);

        void onEvent(String botID, String eventName);

        void onHomeMenuBtnClick();

        void onMessage(String data, Context appContext);

        void onSSLCheck(@NonNull String URL, @NonNull String botID);
    }

    public static class MfSdkUIKitBuilder {
        private Context context;
        private MFSDKProperties properties;

        public MfSdkUIKitBuilder(Context ctx, MFSDKProperties sdkProperties) {
            // checkNotNull throws NullPointerException at once, so a kit can never be built with a
            // null context or null properties.
            context = Preconditions.checkNotNull(ctx);
            properties = Preconditions.checkNotNull(sdkProperties);
        }

        public SdkUIKit build() {
            return new MfSdkUIKit(this);
        }
    }

    public interface LogoutListener {
        void onLogout();
    }
}
