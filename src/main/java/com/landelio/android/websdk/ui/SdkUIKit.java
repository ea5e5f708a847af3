package com.landelio.android.websdk.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.landelio.android.push.NotificationData;
import com.landelio.android.websdk.MFSearchResponseModel;
import com.landelio.android.websdk.core.MFSDKSessionProperties;

public interface SdkUIKit {
    /**
     * Initialise SdkUiKit before starting using.
     *
     * @throws com.landelio.android.websdk.ui.UIInitializationException If the initialisation fails.
     */
    void initialize() throws UIInitializationException;

    /**
     * Stores the sliding view.
     *
     * @param view sliding view
     */
    void setSlidingView(View view);

    /**
     * @return sliding view
     */
    View getSlidingView();

    /**
     * Opens the chat UI.
     *
     * @param title                   of UI
     * @param applicationContext      of parent application
     * @param botId                   for conversation
     * @param sessionPropertiesInfo -  key-value pair
     */
    public void openScreen(String title, Context applicationContext, String botId, MFSDKSessionProperties sessionPropertiesInfo);

    /**
     * Set menu code on activity result.
     *
     * @param responseModel contains required information of chat UI
     */
    void setMenuCodeOnActivityResult(@NonNull MFSearchResponseModel responseModel);

    /**
     * @param notificationData set push notification data
     */
    void setNotificationData(@NonNull NotificationData notificationData);

    /**
     * Sends the result of an SSL check to the chat screen.
     *
     * @param isAllowed          result of the check
     * @param webViewRequestType request the result belongs to
     */
    void setSSLResult(boolean isAllowed, String webViewRequestType);

    /**
     * Dismisses the chat screen.
     */
    void closeScreen();

    /**
     * Dismisses the chat screen.
     *
     * @param isTransitionAnimationRequired - whether the screen closes with its transition animation
     */
    void closeScreen(boolean isTransitionAnimationRequired);

    /**
     * Dismisses the chat screen of a bot.
     *
     * @param botID bot whose screen is closed
     */
    void closeScreen(String botID);

    /**
     * Dismisses the chat screen of a bot.
     *
     * @param botID bot whose screen is closed
     * @param isTransitionAnimationRequired - whether the screen closes with its transition animation
     */
    void closeScreen(String botID, boolean isTransitionAnimationRequired);

    /**
     * Dismisses the sliding view.
     */
    void closeSlidingView();

    /**
     * Notifies the registered logout listeners.
     */
    void logout();
}
