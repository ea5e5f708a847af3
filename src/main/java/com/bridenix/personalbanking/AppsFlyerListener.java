/*
 * Receives AppsFlyer conversion-data and attribution callbacks for the application it was built
 * with, and handles all four callbacks natively.
 */
package com.bridenix.personalbanking;

import com.appsflyer.AppsFlyerConversionListener;

import csnogznemu.Loader;

import java.util.Map;

class AppsFlyerListener implements AppsFlyerConversionListener {
    final FABApplication application;

    /**
     * The field is final, so one listener always serves the same application, and its native
     * callbacks can reach that application through it.
     */
    AppsFlyerListener(FABApplication application) {
        this.application = application;
    }

    static {
        Loader.l(-216381636);
    }

    // native method
    @Override
    public native void onConversionDataSuccess(Map<String, Object> conversionData);

    // native method
    @Override
    public native void onConversionDataFail(String errorMessage);

    // native method
    @Override
    public native void onAppOpenAttribution(Map<String, String> attributionData);

    @Override
    public native void onAttributionFailure(String errorMessage);
}
