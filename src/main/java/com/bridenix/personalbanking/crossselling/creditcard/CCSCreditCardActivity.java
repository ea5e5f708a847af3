/*
 * Activity whose creation, back-press handling, toolbar setup and deep-link handling are native.
 * It overrides three analytics getters that return event names and a parameter value as strings.
 * None of these methods has a Java body, so changing behaviour means changing the native side.
 */
package com.bridenix.personalbanking.crossselling.creditcard;

import android.os.Bundle;

import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;

import csnogznemu.Loader;

public final class CCSCreditCardActivity extends AbstractDaggerActivity
{
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(616580698);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);
    @Override
    public native void onBackPressed();
    @Override
    public native String getAnalyticViewEvent();
    @Override
  public native String getAnalyticViewParamValue();
    @Override
   public native String getAnalyticBackPressEvent();

    /**
     * Both private helpers take no arguments and work on the activity's own state.
     */
    private final native void initToolBar();
    private final native void handleDeepLink();
}
