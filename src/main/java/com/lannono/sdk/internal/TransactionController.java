/*
 * Runs transaction requests through the injected authBindResponseProcess service and turns each
 * response into a TransactionResult. Every request method follows the same chain: call the
 * service, apply B with the value from getDisplayName.getAuthenticatorChallengeData(), pass the
 * result through d with the AuthenticatorChallengeData method reference, then hand the response to
 * a private helper through o or t. The helpers pick the second argument for the superclass
 * getId(response, value) from either a RequirementResultType or a TransactionDetails id. Each
 * method returning b_2 is its o_2 counterpart with r() applied.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import ia.b_2;
import ia.o_2;
import ia.s_2;

import java.util.ArrayList;
import java.util.List;

public class TransactionController extends initiateContinuousScamDetection {
    @NonNull
    private final authBindResponseProcess getDisplayValue;
    @NonNull
    private final accessmechanismType getId;
    @NonNull
    private final showBehaviorUi AuthenticatorChallengeData = showBehaviorUi.AuthenticatorChallengeData();

    /**
     * Shared path for the string requests. It calls the service's
     * getAuthenticatorChallengeData(str, str2) and routes the response to
     * getDisplayValue(requirementResultType, response); a null requirementResultType is allowed
     * and makes that helper fall back to showBehaviorUi.getAuthenticatorChallengeData(null).
     */
    @NonNull
    private o_2<TransactionResult> getDisplayName(@Nullable String str, @NonNull String str2, @Nullable RequirementResultType requirementResultType) {
        return this.getDisplayValue.getAuthenticatorChallengeData(str, str2).B(getDisplayName.getAuthenticatorChallengeData())
                .d(this::AuthenticatorChallengeData)
                .o(response -> getDisplayValue(requirementResultType, response));
    }

    /**
     * Always passes a null requirement type, so the result always uses the showBehaviorUi fallback
     * value.
     */
    @NonNull
    public final o_2<TransactionResult> AuthenticatorChallengeData(@Nullable String str, @NonNull String str2) {
        return getDisplayName(str, str2, null);
    }

    @NonNull
    public final b_2 getDisplayValue(@Nullable String str, @NonNull String str2, @Nullable RequirementResultType requirementResultType) {
        return getDisplayName(str, str2, requirementResultType).r();
    }

    /**
     * Unlike the other string requests, this calls the service's getDisplayName(str, str2), and
     * requirementResultType is non-null here, so the getId helper always takes its MechanismType
     * branch.
     */
    @NonNull
    public final b_2 getId(@Nullable String str, @NonNull String str2, @NonNull RequirementResultType requirementResultType) {
        return this.getDisplayValue.getDisplayName(str, str2).B(getDisplayName.getAuthenticatorChallengeData())
                .d(this::AuthenticatorChallengeData)
                .o(response -> getId(requirementResultType, response)).r();
    }

    @NonNull
    public final b_2 getDisplayValue(@NonNull TransactionDetails transactionDetails) {
        // Wraps transactionDetails in a getEmail.AuthenticatorChallengeData request before calling
        // the service; the helper later reads transactionDetails.getId() to choose the value for
        // the superclass getId.
        getEmail.AuthenticatorChallengeData data = new getEmail.AuthenticatorChallengeData<>();
        data.getAuthenticatorChallengeData = transactionDetails;
        return this.getDisplayValue.AuthenticatorChallengeData(data.AuthenticatorChallengeData()).B(getDisplayName.getAuthenticatorChallengeData())
                .d(this::AuthenticatorChallengeData)
                .o(response -> AuthenticatorChallengeData(transactionDetails, response)).r();
    }

    @NonNull
    public final o_2<List<com.lannono.sdk.authentication.PendingRequest>> getDisplayName(@Nullable String str) {
        return this.getDisplayValue.AuthenticatorChallengeData(str).B(getDisplayName.getAuthenticatorChallengeData())
                .d(this::AuthenticatorChallengeData)
                .t(response -> AuthenticatorChallengeData(response));
    }

    /**
     * Same request as the b_2 overload above, but returns the o_2 result and routes it through
     * getId(TransactionDetails, ...), whose body matches
     * AuthenticatorChallengeData(TransactionDetails, ...).
     */
    @NonNull
    public final o_2<TransactionResult> AuthenticatorChallengeData(@NonNull TransactionDetails transactionDetails) {
        getEmail.AuthenticatorChallengeData data = new getEmail.AuthenticatorChallengeData<>();
        data.getAuthenticatorChallengeData = transactionDetails;
        return this.getDisplayValue.AuthenticatorChallengeData(data.AuthenticatorChallengeData()).B(getDisplayName.getAuthenticatorChallengeData())
                .d(this::AuthenticatorChallengeData)
                .o(response -> getId(transactionDetails, response));
    }

    @Override
    public final o_2<TransactionResult> getDisplayValue() {
        getLogoUrl.getId error = new getLogoUrl.getId(com.lannono.sdk.CallsignError.SERVER_ERROR);
        error.getDisplayValue = "Server response was not valid";
        return o_2.l(error.AuthenticatorChallengeData());
    }

    @NonNull
    public final b_2 getDisplayValue(@Nullable String str, @NonNull String str2) {
        return getDisplayName(str, str2, null).r();
    }

    /**
     * Five arguments go to the superclass; the authBindResponseProcess becomes the service every
     * request here uses.
     */
    public TransactionController(@NonNull AuthUiData authUiData, @NonNull CallsignError callsignError, @NonNull registerIntervention registerintervention, @NonNull getDisplayName getdisplayname, @NonNull authBindResponseProcess authbindresponseprocess, @NonNull ResultType resultType) {
        super(authUiData, callsignError, registerintervention, getdisplayname, resultType);
        this.getDisplayValue = authbindresponseprocess;
        this.getId = new accessmechanismType();
    }

    @NonNull
    private List<com.lannono.sdk.authentication.PendingRequest> AuthenticatorChallengeData(getFirstName<PendingTransactionsResponse> response) {
        ArrayList<com.lannono.sdk.authentication.PendingRequest> arrayList = new ArrayList<>();
        PendingTransactionsResponse pendingTransactionsResponse = response.getDisplayValue();
        if (pendingTransactionsResponse != null && pendingTransactionsResponse.getDisplayName() != null) {
            for (PendingTransaction pendingTransaction : pendingTransactionsResponse.getDisplayName()) {
                if (pendingTransaction != null && !accessmechanismType.getDisplayValue(pendingTransaction.AuthenticatorChallengeData())) {
                    arrayList.add(new com.lannono.sdk.authentication.PendingRequest(pendingTransaction.AuthenticatorChallengeData()));
                }
            }
        }
        return arrayList;
    }

    /**
     * Casts requirementResultType to MechanismType, so a non-null value of any other
     * RequirementResultType subtype throws ClassCastException; null falls back to
     * showBehaviorUi.getAuthenticatorChallengeData(null).
     */
    private s_2 getId(RequirementResultType requirementResultType, getFirstName getfirstname) throws Exception {
        return getId(getfirstname, requirementResultType != null ? (unregisterCallbacks) ((MechanismType) requirementResultType).getId : showBehaviorUi.getAuthenticatorChallengeData((String) null));
    }

    private s_2 AuthenticatorChallengeData(TransactionDetails transactionDetails, getFirstName getfirstname) throws Exception {
        return getId(getfirstname, showBehaviorUi.getAuthenticatorChallengeData(transactionDetails.getId()));
    }

    /**
     * Makes the same choice as getId(RequirementResultType, ...) and serves the string request
     * path.
     */
    private s_2 getDisplayValue(RequirementResultType requirementResultType, getFirstName getfirstname) throws Exception {
        return getId(getfirstname, requirementResultType != null ? (unregisterCallbacks) ((MechanismType) requirementResultType).getId : showBehaviorUi.getAuthenticatorChallengeData((String) null));
    }

    private s_2 getId(TransactionDetails transactionDetails, getFirstName getfirstname) throws Exception {
        return getId(getfirstname, showBehaviorUi.getAuthenticatorChallengeData(transactionDetails.getId()));
    }
}
