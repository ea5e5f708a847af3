/*
 * Callback of type f over MenuItem that keeps the ISaveActivity it was built with; accept runs in
 * native code, after the static block's Loader.l call.
 */
package com.bridenix.personalbanking.account.isave.apply;

import android.view.MenuItem;

import csnogznemu.Loader;

import util.function.f;

class MenuItemConsumer implements f<MenuItem> {
    final ISaveActivity activity;

    static {
        Loader.l(-2088949302);
    }

    MenuItemConsumer(ISaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void accept(MenuItem o) throws Exception;

}
