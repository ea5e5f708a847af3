package com.landelio.android.websdk;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.landelio.android.push.MFNotificationInterceptor;
import com.landelio.android.push.NotificationData;
import com.landelio.android.websdk.core.MFSDKSessionProperties;

/**
 * This class provides an interface to communicate with chatbot
 */
public interface MFSDKMessagingManager {

    /**
     * Sets the slidingView to be used for hamburger menu
     *
     * @param slidingView use to show hamburger menu
     */
    void setSlidingView(View slidingView);

    /**
     * Closes the sliding view
     */
    void closeSlidingView();

    /**
     * Returns SDK Build code
     *
     * @return SDK Build code
     */
    int getSDKBuildCode();

    /**
     * Returns SDK Version
     *
     * @return SDK Version
     */
    String getSDKVersion();

    /**
     * Performs initialization for chatbot screen
     *
     * @throws MFSDKInitializationException throws an exception
     */


    void initWithProperties() throws MFSDKInitializationException;


    /**
     * Return MFSDKProperties with current setup of SDK properties
     *
     * @return {@link MFSDKProperties} current properties initialized in SDK
     */
    MFSDKProperties getMFSDKProperties();

    /**
     * Shows chatbot screen for the given activity context and session properties
     *
     * @param currentContext     activity context from which the chatbot screen is to be presented
     * @param mfsdkSessionProperties session specific properties
     */
    void showScreen(@NonNull Context currentContext, @NonNull MFSDKSessionProperties mfsdkSessionProperties);

    /**
     * Shows chatbot screen for the given activity context and sets the session
     * properties
     *
     * @param currentContext     activity context from which the chatbot screen is to be presented
     * @param botName            bot name
     * @param mfsdkSessionProperties session specific properties
     */
    void showScreen(@NonNull Context currentContext, @NonNull String botName, @NonNull MFSDKSessionProperties mfsdkSessionProperties);

    /**
     * Shows chatbot screen for the given activity context
     *
     * @param currentContext activity context from which the chatbot screen is to be presented
     * @param botName        bot name
     */
    void showScreen(@NonNull Context currentContext, @NonNull String botName);

    /**
     * Logs out the current session
     */
    void logout();

    /**
     * To add interceptor
     *
     * @param interceptor to be added in the list
     */
    void addMFNotificationInterceptor(MFNotificationInterceptor interceptor);

    /**
     * Set notification data to chatbot
     * @param notificationData {@link NotificationData} notification data to be send to chatbot
     */
    void setNotificationData(@NonNull NotificationData notificationData);

    /**
     * Closes current chatbot screen
     */
    void closeScreen();


    /**
     * Closes current chatbot screen with animation parameter
     */
    void closeScreen(boolean withAnimation);


    /**
     * Closes current chatbot screen
     * @param botName which will be close
     */
    void closeScreen(@NonNull String botName);

    /**
     * Closes current chatbot screen
     * @param botName which will be close
     */
    void closeScreen(@NonNull String botName, boolean withAnimation);

    /**
     * Checks the limit for sending messages
     */
    void limitValidationCheck();


    /**
     * Returns current session properties
     * @return {@link MFSDKSessionProperties} current session properties initialized in SDK
     */
    MFSDKSessionProperties getMFSDKSessionProperties();

    /**
     * Sets the result of the SSL check
     */
    void setSSLResult(boolean status, String message);

    /**
     * Use to get response when menucode using for others screen
     *
     * @param response {@link MFSearchResponseModel} contain activity result fields
     */
    void setMenuCodeOnActivityResult(MFSearchResponseModel response);

    /**
     * Set logout listener to chatbot
     * @param mfLogoutListener {@link MFLogoutListener}
     */
    void setLogoutListener(@NonNull MFLogoutListener mfLogoutListener);
}
