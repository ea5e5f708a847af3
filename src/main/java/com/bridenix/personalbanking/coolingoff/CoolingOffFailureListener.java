/*
 * Play services task failure listener with no state. Its reaction to the Exception happens
 * entirely in native onFailure.
 */
package com.bridenix.personalbanking.coolingoff;

import com.google.android.gms.tasks.OnFailureListener;

import csnogznemu.Loader;

public final class CoolingOffFailureListener implements OnFailureListener
{

    static {
        Loader.l(607282908);
    }

    @Override
    public final native void onFailure(Exception it);
}
