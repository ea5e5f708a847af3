/*
 * Receives AppsFlyer deep-link results for one FABApplication and handles each result natively.
 */
package com.bridenix.personalbanking;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import csnogznemu.Loader;

public final class DeepLinkCallback implements DeepLinkListener {

    static {
        Loader.l(-2085047784);
    }

    private static native Object[] $csnogznemu$B99a95b70(FABApplication application);

    private static native void $csnogznemu$E99a95b70(Object instance, Object state);

    public DeepLinkCallback(final FABApplication application) {
        Object[] state = $csnogznemu$B99a95b70(application);
        $csnogznemu$E99a95b70(this, state);
    }

    @Override
    public final native void onDeepLinking(DeepLinkResult result);

    /**
     * Declared after the methods and public; the constructor passes the application to native code
     * and does not assign this field in Java.
     */
    public FABApplication application;
}
