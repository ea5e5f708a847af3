/*
 * Keeps a single SdkUIKit for the process: createUi builds and stores a new one on each call,
 * replacing any earlier kit, and getUi returns the stored one.
 */
package com.landelio.android.websdk.injection;

import android.content.Context;

import com.landelio.android.websdk.MFSDKProperties;
import com.landelio.android.websdk.log.Logger;
import com.landelio.android.websdk.ui.MfSdkUIKit;
import com.landelio.android.websdk.ui.SdkUIKit;

import androidx.core.util.Preconditions;

public abstract class MfSdkUIProvider {

    private static SdkUIKit ui;

    /**
     * Returns null, after a debug log, if createUi has not run yet.
     */
    public static SdkUIKit getUi() {
        if (ui == null) {
            Logger.debug("MfSdkUI is null, MfSdkUIKit is not created!");
        }
        return ui;
    }

    public static SdkUIKit createUi(Context context, MFSDKProperties properties) {
        Preconditions.checkNotNull(context);
        return ui = new MfSdkUIKit.MfSdkUIKitBuilder(context, properties).build();
    }

}
