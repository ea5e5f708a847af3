/*
 * Stand-in for Firebase Dynamic Links' entry point (firebase-dynamic-links is not served). With no
 * link service to ask, an intent carries no pending dynamic link: the task completes with null.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks() {
        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            return Tasks.forResult(null);
        }
    };

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public abstract Task<PendingDynamicLinkData> getDynamicLink(Intent intent);
}
