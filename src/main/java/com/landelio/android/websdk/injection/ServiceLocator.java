/*
 * Holds lazily created shared objects: a LocalizedStrings backed by the PreferenceStore singleton,
 * and a RootBeer owned by the ServiceLocator instance. Each getter creates its object on the first
 * call and returns that same object afterwards.
 */
package com.landelio.android.websdk.injection;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;
import com.landelio.android.websdk.storage.LocalizedStrings;
import com.landelio.android.websdk.storage.PreferenceStore;

public class ServiceLocator {

    private static ServiceLocator instance;
    /**
     * Static, so the LocalizedStrings is built with the Context of the first getStorage call, and
     * Contexts passed to later calls are ignored.
     */
    private static LocalizedStrings storage;

    private static PreferenceStore storageSource;
    private RootBeer rootBeer;
    private ServiceLocator() {}
    public static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
    public static LocalizedStrings getStorage(Context context) {
        if (storage == null) {
            storage = new LocalizedStrings(context, getStorageSource(context));
        }
        return storage;
    }
    private static PreferenceStore getStorageSource(Context context) {
        if (storageSource == null) {
            storageSource = PreferenceStore.getInstance(context);
        }
        return storageSource;
    }
    public RootBeer getRootBeer(Context context) {
        if (rootBeer == null) {
            rootBeer = new RootBeer(context);
        }
        return rootBeer;
    }
}
