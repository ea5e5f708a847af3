/*
 * What is shown while an activity is started (ActivityLifecycleDisplayObserver's callback, the
 * locator's timer, AddDigitToPin's name): show on the activity, dismiss when it stops.
 */
package com.lannono.sdk.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface DisplayHandler {

    void show(@NonNull Activity activity);

    void dismiss();
}
