/*
 * Base for listeners that route each MechanismEvent to one registered DispatchCallback.
 * setCallback has to run before dispatch, and subclasses implement the six handlers declared here
 * for requests, results, errors, cancels, completion and success.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.authentication.PendingRequest;

public abstract class CallbackDispatcher implements TransactionListener {

    @Nullable
    public DispatchCallback callback;

    /**
     * Throws IllegalStateException while no callback is set. Otherwise it marks the shared
     * SdkComponents instance active before handing itself and the event to the callback, so the
     * callback can reach the handlers below.
     */
    public final void dispatch( @NonNull MechanismEvent transaction) {
        if (this.callback == null) {
            throw new IllegalStateException("No callback is registered");
        }
        transaction.getToken();
        SdkComponents.getInstance().markActive();
        this.callback.onDispatch(this, transaction);
    }
    public final void setCallback(@NonNull DispatchCallback callback) {
        this.callback = callback;
    }

    public abstract void onRequest( @NonNull PendingRequest transaction);
    public abstract void onResult(@NonNull RequirementResultType result);
    public abstract void onError( @Nullable String message);
    public abstract void onCancel(@NonNull PendingRequest transaction);
    public abstract void onComplete();
    public abstract void onSuccess(@NonNull PendingRequest transaction);

}
