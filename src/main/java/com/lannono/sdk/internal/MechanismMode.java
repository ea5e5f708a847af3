package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class MechanismMode<T extends MechanismContents, M> {

    @NonNull public final HashMap<String, Map<String, WeakReference<T>>> cache = new HashMap<>();

    @NonNull WeakReference<T> weakContents = new WeakReference<>(null);

    /**
     * Releases the current contents, if still referenced, and clears the reference.
     */
    public final void release() {
        final T contents = weakContents.get();
        if (null != contents) {
            onRelease(contents);
            contents.onReleased();
        }
        weakContents = new WeakReference<>(null);
    }

    /**
     * Called with the current contents before they are released.
     */
    protected void onRelease(@NonNull T contents) {
        // Do nothing.
    }
}
