/*
 * The listener side of a local requirement run (the local-collection holder's getDisplayValue;
 * SdkResultObserver's responseListener, PasscodeResultHandler's flow): its runner runs a planned
 * run and reports the run's requirements result to the run's listener, and its callback keeps that
 * listener while the run is in progress, until the listener releases it. The engine that would
 * process a run's requirements (collect the data, authenticate) and fill the result's map before
 * it is reported is in no file: a run's result is reported as it was planned.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResponseListener {

    @NonNull
    public final Callback callback = new Callback();

    @NonNull
    public final Runner getAuthenticatorChallengeData = new Runner();

    public final class Runner {
        public void getAuthenticatorChallengeData(@NonNull RequirementRunPlanner.Run run, @NonNull RequirementResultType listener) {
            callback.listener = listener;
            listener.onRequirementsResult(run.result);
        }
    }

    public static final class Callback {
        @Nullable
        volatile RequirementResultType listener;

        // Ends the run in progress: its listener is let go.
        public void release() {
            listener = null;
        }
    }
}
