package com.bridenix.personalbanking;

import com.zimperium.api.v5.a_2;

import csnogznemu.Loader;

import app.devicestatus.u_2;

/**
 * Implements u_2 with a single native method; its static block only calls Loader.l and does not
 * load the library.
 */
public final class LinkedFunctionCallback implements u_2 {

    static {
        Loader.l(-1740949483);
    }

    @Override
    public final native void a(a_2 linkedFunction);
}
