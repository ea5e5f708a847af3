/*
 * Fragment back-stack listener whose only method, onBackStackChanged, is native; it holds no
 * fields, and its static block calls Loader.l.
 */
package com.bridenix.personalbanking.selfservice;

import androidx.fragment.app.FragmentManager;

import csnogznemu.Loader;

public final class BackStackWatcher implements FragmentManager.OnBackStackChangedListener {
    static {
        Loader.l(-1840952003);
    }

    @Override
    public final native void onBackStackChanged();
}
