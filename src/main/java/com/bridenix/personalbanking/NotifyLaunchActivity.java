/*
 * A launch screen whose onCreate and getNTBandETBDeeplink run in native code. Like FABApplication,
 * it builds its per-instance state in two native steps around the superclass constructor.
 */
package com.bridenix.personalbanking;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bridenix.personalbanking.common.builders.AbstractActivity;

import csnogznemu.Loader;

public class NotifyLaunchActivity extends AbstractActivity {
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-1993240261);
    }

    private static native Object[] $csnogznemu$Bcdcb9898();

    private static native void $csnogznemu$Ecdcb9898(Object instance, Object state);

    // The native state is prepared before the superclass constructor runs.
    public NotifyLaunchActivity() {
        this($csnogznemu$Bcdcb9898());
    }

    /**
     * Private, so creation always goes through the public no-argument constructor that Android
     * uses to instantiate activities.
     */
    private NotifyLaunchActivity(Object[] state) {
        super();
        $csnogznemu$Ecdcb9898(this, state);
    }

    /**
     * Takes a URL string and returns a string, with both the input handling and the result
     * produced natively.
     */
    private native String getNTBandETBDeeplink(String url);

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * These private strings are declared after the methods but are ordinary instance fields; the
     * Java code here never reads or assigns any of them.
     */
    private String TAG;
    private String KEY_DYNAMIC_LINK;
    private String KEY_DYNAMIC_LINK_DATA;
    private String NONCE;
    private String REDIRECT_URI;
    private String SCOPE;
    private String STATE;
    private String CLIENT_ID;
    private String REQUEST;
    private String RESPONSE_TYPE;
    private String PROMPT;
    private String ID_TOKEN;
}
