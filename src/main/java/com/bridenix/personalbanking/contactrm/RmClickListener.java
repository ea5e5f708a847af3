/*
 * Click listener bound to one RmActivity. The constructor passes the activity to native code, gets
 * an array back and hands that array to native code again with the instance. The click itself is
 * handled natively.
 */
package com.bridenix.personalbanking.contactrm;

import android.view.View;

import csnogznemu.Loader;

public final class RmClickListener implements View.OnClickListener
{

    static {
        Loader.l(1859538402);
    }

    private static native Object[] $csnogznemu$B8ac3fdf4(RmActivity p0);

    private static native void $csnogznemu$E8ac3fdf4(Object p0, Object p1);

    public RmClickListener(RmActivity activity) {
        Object[] os = $csnogznemu$B8ac3fdf4(activity);
        $csnogznemu$E8ac3fdf4(this, os);
    }

    @Override
    public final native void onClick(View it);



    /**
     * Public and non-final, but assigned nowhere in Java, so it gets its value during the native
     * construction calls.
     */
    public RmActivity activity;


}
