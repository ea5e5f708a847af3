package com.landelio.android.websdk;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Interface to handle the chatbot events
 */
public interface MFSDKMessagingHandler {

    /**
     * Invoked when there is a new event from chatbot
     *
     * @param eventName event to trigger
     * @param eventData event data
     */
    void onEvent(String eventName, String eventData);

    /**
     * Called to show the progress bar
     *
     * @param context activity context in which the progress bar to be loaded
     */
    void showCustomProgressBar(Context context);

    /**
     * Called to hide the progress bar
     */
    void hideCustomProgressBar();

    /**
     * Callback which returns the search response
     *
     * @param response {@link MFSearchResponseModel} search response
     */
    void onSearchResponse(MFSearchResponseModel response);

    /**
     * Callback which returns chat close event
     */
    void onChatClose();

    /**
     * Callback which returns Hamburger menu button click event
     */
    void onHomemenubtnclick();


    /**
     * Callback to return bot initialize status
     *
     * @param isSuccess True bot initialized successfully
     */
    void botInitializeStatus(boolean isSuccess);


    /**
     * Callback to return limit checker validation result and response
     *
     * @param isSuccess True limit validation is successfully
     * @param limits Limit checker response has key and value pair.
     */
    void limitValidationCheckWithResponse(boolean isSuccess, @Nullable HashMap<String, String> limits);

    /**
     * Callback to return SSL check result
     *
     * @param sslFlag SSL Verify flag
     * @param url URL that was checked
     */
    void onSSLCheck(String sslFlag, String url);
}
