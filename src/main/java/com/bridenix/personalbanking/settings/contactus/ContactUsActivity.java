/*
 * Activity holding three private Strings that no Java statement here reads or writes, so only
 * native code uses them. onCreate and the three public View-taking actions are native.
 */
package com.bridenix.personalbanking.settings.contactus;

import android.os.Bundle;
import android.view.View;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class ContactUsActivity extends AbstractActivity {

    private String email;
    private String outsideUAENumber;
    private String uaeNumber;

    // Loads the native library and registers this class's native methods.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-1246743845);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Public void methods taking a single View have the shape Android requires for layout onClick
     * attributes.
     */
    public native void composeEmail(View view);

    public native void dialCallCentre(View view);

    public native void dialOutsideUAE(View view);

}
