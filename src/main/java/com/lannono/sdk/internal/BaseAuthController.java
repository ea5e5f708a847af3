/*
 * Shared base for authentication controllers. It holds the SDK handle, an event bus, a weak
 * reference to the current view inside patternMoveTo, and a setMechanism that builds requirement
 * results for the current transaction. Starting a transaction through either setTransactionId
 * method clears the previous state and installs a new values pair of transaction id and
 * requirement data, while getId() clears without installing one. The result helpers build through
 * hashCode and hand the built result to an AuthenticatorChallengeData overload.
 */
package com.lannono.sdk.internal;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.domain.bus.ErrorEvent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import la.a_2;

public abstract class BaseAuthController extends valueOf {

    @NonNull
    public final a_2 getDisplayValue = new a_2();

    @NonNull
    public getAuthMetadata equals = showBehaviorUi.AuthenticatorChallengeData().writeToParcel();
    @NonNull
    private final CallsignRxSdk AuthenticatorChallengeData;
    @NonNull
    public final getChannel getId;
    @NonNull
    public final getOrganisationDisplayName eventBus;
    @NonNull
    public patternMoveTo<getErrorCode> writeToParcel;
    @NonNull
    public final setMechanism<List<com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData>> hashCode;

    protected final void AuthenticatorChallengeData() {
        // The view is held weakly, so get() returns null after a reset or once the view is
        // collected, and then nothing happens.
        getErrorCode geterrorcode = writeToParcel.getDisplayName.get();
        if (geterrorcode != null) {
            geterrorcode.showRejectOptions();
        }
    }

    @NonNull
    public final CallsignRxSdk getAuthenticatorChallengeData() {
        return this.AuthenticatorChallengeData;
    }

    /**
     * Attaches the view through writeToParcel.getId only when the inherited getDisplayName field
     * is set and its getDisplayName() returns true.
     */
    protected final void getDisplayValue(@NonNull getErrorCode view) {
        getTransactionId geterrorcode = this.getDisplayName;
        if (geterrorcode == null) {
            return;
        }
        if (geterrorcode.getDisplayName()) {
            this.writeToParcel.getId(this, view);
        }
    }

    @Override
    public void getId() {
        this.getDisplayValue.e();
        this.writeToParcel.getDisplayName = new WeakReference<>(null);
        this.hashCode.AuthenticatorChallengeData = null;
    }

    @Override
    @CallSuper
    public void getDisplayName(@NonNull setTransactionId transactionId) {
        // Throws NullPointerException when the requirement data is missing, before any state is
        // touched. Because hashCode is set to null before the new pair is built, the old pair is
        // gone even if building the new one throws.
        getTenantId getauthenticatorrequirementdata = transactionId.getAuthenticatorChallengeData;
        Objects.requireNonNull(getauthenticatorrequirementdata, "AuthenticatorRequirementData is null");
        this.AuthenticatorChallengeData.equals();
        this.getDisplayValue.e();
        this.writeToParcel.getDisplayName = new WeakReference<>(null);
        setMechanism<List<com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData>> setmechanism = this.hashCode;
        setmechanism.AuthenticatorChallengeData = null;
        setmechanism.AuthenticatorChallengeData = new values<>(transactionId.getId, getauthenticatorrequirementdata.AuthenticatorChallengeData);
    }

    @Override
    @CallSuper
    public void AuthenticatorChallengeData(@NonNull setTransactionId transactionId) {
        getTenantId getauthenticatorrequirementdata = transactionId.getAuthenticatorChallengeData;
        Objects.requireNonNull(getauthenticatorrequirementdata, "AuthenticatorRequirementData is null");
        this.AuthenticatorChallengeData.equals();
        this.getDisplayValue.e();
        this.writeToParcel.getDisplayName = new WeakReference<>(null);
        setMechanism<List<com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData>> setmechanism = this.hashCode;
        setmechanism.AuthenticatorChallengeData = null;
        setmechanism.AuthenticatorChallengeData = new values<>(transactionId.getId, getauthenticatorrequirementdata.AuthenticatorChallengeData);
    }

    public boolean getId(@NonNull setTransactionId transactionId) {
        // When getDisplayName or its getDisplayValue is null, sends a FAILURE result with
        // ERR_VALIDATION_FAILED and returns false.
        if (transactionId.getDisplayName == null || transactionId.getDisplayName.getDisplayValue == null) {
            AuthenticatorChallengeData(this.hashCode.getAuthenticatorChallengeData(com.lannono.arocontroller.model.RequirementResultType.FAILURE)
                    .describeContents("ERR_VALIDATION_FAILED").AuthenticatorChallengeData());
            return false;
        }
        return true;
    }

    @NonNull
    public final getMode.getAuthenticatorChallengeData getDisplayValue(@NonNull com.lannono.arocontroller.model.RequirementResultType requirementResultType) {
        return this.hashCode.getAuthenticatorChallengeData(requirementResultType);
    }

    /**
     * Either extra may be null; both go to the builder as given.
     */
    public final void getId(@NonNull com.lannono.arocontroller.model.RequirementResultType requirementResultType, @Nullable String str, @Nullable Map<String, String> map) {
        AuthenticatorChallengeData(this.hashCode.getAuthenticatorChallengeData(requirementResultType).getDisplayValue(str).getDisplayName(map).AuthenticatorChallengeData());
    }

    @Override
    public final void getAuthenticatorChallengeData(@NonNull com.lannono.arocontroller.model.RequirementResultType requirementResultType) {
        AuthenticatorChallengeData(this.hashCode.getAuthenticatorChallengeData(requirementResultType).AuthenticatorChallengeData());
    }

    @Override
    public final void getAuthenticatorChallengeData(@Nullable String str) {
        this.AuthenticatorChallengeData.equals();
        this.eventBus.getDisplayName(ErrorEvent.create(getLogoUrl.getAuthenticatorChallengeData(str)));
    }

    public BaseAuthController(@NonNull CallsignRxSdk callsignRxSdk) {
        this.AuthenticatorChallengeData = callsignRxSdk;
        // Looks up showBehaviorUi once to get the event bus and getId, while hashCode comes from
        // the static setTenantId.
        showBehaviorUi AuthenticatorChallengeData = showBehaviorUi.AuthenticatorChallengeData();
        this.eventBus = AuthenticatorChallengeData.RequirementMode();
        this.getId = AuthenticatorChallengeData.describeContents();
        this.writeToParcel = new patternMoveTo<>(callsignRxSdk);
        this.hashCode = showBehaviorUi.setTenantId();
    }
}
