package com.bridenix.personalbanking.selfservice;

import com.google.android.gms.tasks.OnFailureListener;

import csnogznemu.Loader;

/**
 * Play services task failure listener with no fields; onFailure is native and takes the task's
 * Exception, and Loader.l runs at class initialisation.
 */
public final class TaskFailureListener implements OnFailureListener {
    static {
        Loader.l(2036747784);
    }

    @Override
    public final native void onFailure(Exception exception);
}
