package com.bridenix.personalbanking.selfservice;

import androidx.fragment.app.FragmentManager;

import csnogznemu.Loader;

/**
 * Fragment back-stack listener with no fields and a native onBackStackChanged; Loader.l runs in
 * its static block when the class initialises.
 */
public final class BackStackObserver implements FragmentManager.OnBackStackChangedListener {
    static {
        Loader.l(-1959510170);
    }

    @Override
    public final native void onBackStackChanged();
}
