/*
 * Wraps a UI kit initialization failure and keeps its original cause.
 */
package com.landelio.android.websdk.ui;

import com.landelio.android.websdk.MFSDKInitializationException;

public class UIInitializationException extends MFSDKInitializationException {
    public UIInitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
