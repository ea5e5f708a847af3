/*
 * Lifecycle observer that, between ON_START and ON_STOP, listens on the service locator's event
 * bus for internal ErrorEvents and passes each one that is not an ErrorEvent to the ErrorListener given
 * at construction. The constructor stores the locator and its executor, and gets the CallsignError
 * through SdkComponents.dispatch. onStart resets that holder, captures an InterventionHandler
 * from a freshly dispatched holder's value when there is one, and opens the bus subscription.
 * onStop disposes that subscription, so it has an effect only after onStart has run.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler;
import com.lannono.sdk.common.domain.bus.ErrorEvent;

import la.b_2;

/**
 * Observes {@link com.lannono.sdk.internal.ErrorEvent} events while started and forwards those that are not
 * {@link ErrorEvent}s to the {@link #errorListener}.
 */
public class ErrorEventObserver implements LifecycleObserver {
    @NonNull
    final SchedulerSource executor;
    @NonNull
    final SdkComponents serviceLocator;
    @Nullable
    InterventionHandler interventionHandler;

    @NonNull
    private CallsignError errorHolder;

    @Nullable
    private b_2 subscription;

    @Nullable
    private ErrorListener errorListener = null;

    /**
     * Interface definition for a callback to be invoked when an error-like event has been triggered.
     */
    public interface ErrorListener {
        /**
         * Triggered when error-like event happened.
         *
         * @param errorEvent The event that has occurred.
         */
        void showError(@NonNull com.lannono.sdk.internal.ErrorEvent errorEvent);
    }

    /**
     * Constructs a new instance.
     *
     * @param errorListener receives the forwarded events.
     */
    public ErrorEventObserver(@NonNull ErrorListener errorListener) {
        final Object[] args = new Object[1];
        serviceLocator = SdkComponents.getInstance();
        args[0] = serviceLocator;
        executor = SdkComponents.createRequirementSetup();
        // The error holder is resolved through the locator's dispatcher.
        errorHolder = (CallsignError) SdkComponents.dispatch(args, -392157638, 392157652,
                System.identityHashCode(serviceLocator));
        this.errorListener = errorListener;
    }

    /**
     * Resets the error holder and subscribes to the event bus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The reset clears a finish deferred to the next screen.
        errorHolder.getFinishPending().set(false);
        final Object[] args = new Object[1];
        args[0] = serviceLocator;
        // The dispatch repeats the constructor's arguments, and the value is read from the holder
        // that this call returns, not from the errorHolder field reset just above.
        final ResultCallback valueHolder = ((CallsignError) SdkComponents.dispatch(args, -392157638, 392157652,
                System.identityHashCode(serviceLocator))).getListener();
        // When the value is not an InterventionHandler, interventionHandler keeps whatever it held
        // before, which is null on the first start.
        if (valueHolder instanceof InterventionHandler) {
            interventionHandler = (InterventionHandler) valueHolder;
        }
        // Each start replaces the subscription reference, and SdkComponents's io scheduler is
        // passed to y. handleDetails is called for every ActivityDetails taken from the bus.
        subscription = serviceLocator.getOrgDisplayName().observe(com.lannono.sdk.internal.ErrorEvent.class)
                .y(SdkComponents.createRequirementSetup().getAuthenticatorChallengeData())
                .E(this::handleDetails);
    }

    @VisibleForTesting
    void handleDetails(com.lannono.sdk.internal.ErrorEvent details) {
        // ErrorEvent instances are dropped here, and any other ActivityDetails reaches showError
        // unchanged.
        if (!(details instanceof ErrorEvent)) {
            details.getError();
            details.getDeveloperMessage();
            errorListener.showError(details);
        }
    }

    /**
     * Stops the observation on the event bus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // This is null only when onStart has never run, and the reference is kept after disposal.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
