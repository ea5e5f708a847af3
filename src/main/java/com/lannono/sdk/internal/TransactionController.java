/*
 * Runs transaction requests through the injected TransactionApi service and turns each response
 * into a TransactionResult. Every request method follows the same chain: call the service, apply
 * B with SchedulerProvider.io(), pass the result through d with CallsignSdkState's
 * validateResponse, then hand the response to a private helper through o or t. The helpers pick
 * the result handler for the superclass handleResponse(response, handler) from either a
 * RequirementResultType or a TransactionDetails id. Each method returning b_2 is its o_2
 * counterpart with r() applied.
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

public class TransactionController extends BaseFlow {
    @NonNull
    private final TransactionApi getDisplayValue;
    @NonNull
    private final TextChecks getId;
    @NonNull
    private final SdkComponents AuthenticatorChallengeData = SdkComponents.getInstance();

    /**
     * Shared path for the string requests. It calls the service's
     * getAuthenticatorChallengeData(str, str2) and routes the response to
     * getDisplayValue(requirementResultType, response); a null requirementResultType is allowed
     * and makes that helper fall back to SdkComponents.createTransactionCallback(null).
     */
    @NonNull
    private o_2<TransactionResult> getDisplayName(@Nullable String str, @NonNull String str2, @Nullable RequirementResultType requirementResultType) {
        return this.getDisplayValue.fetchAction(str, str2).B(SchedulerProvider.io())
                .d(this::validateResponse)
                .o(response -> getDisplayValue(requirementResultType, response));
    }

    /**
     * Always passes a null requirement type, so the result always uses the createTransactionCallback fallback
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
        return this.getDisplayValue.fetchAlternativeAction(str, str2).B(SchedulerProvider.io())
                .d(this::validateResponse)
                .o(response -> getId(requirementResultType, response)).r();
    }

    @NonNull
    public final b_2 getDisplayValue(@NonNull TransactionDetails transactionDetails) {
        // Wraps transactionDetails in a request Envelope before calling
        // the service; the helper later reads transactionDetails.getTransactionId() to choose the value for
        // the superclass handleResponse.
        Envelope.Builder<TransactionDetails> data = new Envelope.Builder<>();
        data.request = transactionDetails;
        return this.getDisplayValue.submitTransaction(data.build()).B(SchedulerProvider.io())
                .d(this::validateResponse)
                .o(response -> AuthenticatorChallengeData(transactionDetails, response)).r();
    }

    @NonNull
    public final o_2<List<com.lannono.sdk.authentication.PendingRequest>> getDisplayName(@Nullable String str) {
        return this.getDisplayValue.getPendingTransactions(str).B(SchedulerProvider.io())
                .d(this::validateResponse)
                .t(response -> AuthenticatorChallengeData(response));
    }

    /**
     * Same request as the b_2 overload above, but returns the o_2 result and routes it through
     * getId(TransactionDetails, ...), whose body matches
     * AuthenticatorChallengeData(TransactionDetails, ...).
     */
    @NonNull
    public final o_2<TransactionResult> AuthenticatorChallengeData(@NonNull TransactionDetails transactionDetails) {
        Envelope.Builder<TransactionDetails> data = new Envelope.Builder<>();
        data.request = transactionDetails;
        return this.getDisplayValue.submitTransaction(data.build()).B(SchedulerProvider.io())
                .d(this::validateResponse)
                .o(response -> getId(transactionDetails, response));
    }

    @Override
    public final o_2<TransactionResult> getErrorResult() {
        SdkException.Builder error = new SdkException.Builder(com.lannono.sdk.CallsignError.SERVER_ERROR);
        error.operationMessage = "Server response was not valid";
        return o_2.l(error.build());
    }

    @NonNull
    public final b_2 getDisplayValue(@Nullable String str, @NonNull String str2) {
        return getDisplayName(str, str2, null).r();
    }

    /**
     * Five arguments go to the superclass; the TransactionApi becomes the service every
     * request here uses.
     */
    public TransactionController(@NonNull AuthUiData authUiData, @NonNull CallsignError callsignError, @NonNull RegistrationRequest registerintervention, @NonNull DisplayNameHandler getdisplayname, @NonNull TransactionApi authbindresponseprocess, @NonNull ResultType resultType) {
        super(authUiData, callsignError, registerintervention, getdisplayname, resultType);
        this.getDisplayValue = authbindresponseprocess;
        this.getId = new TextChecks();
    }

    @NonNull
    private List<com.lannono.sdk.authentication.PendingRequest> AuthenticatorChallengeData(Response<PendingTransactionsResponse> response) {
        ArrayList<com.lannono.sdk.authentication.PendingRequest> arrayList = new ArrayList<>();
        PendingTransactionsResponse pendingTransactionsResponse = response.getResponse();
        if (pendingTransactionsResponse != null && pendingTransactionsResponse.getTransactions() != null) {
            for (PendingTransaction pendingTransaction : pendingTransactionsResponse.getTransactions()) {
                if (pendingTransaction != null && !TextChecks.isNullOrEmpty(pendingTransaction.getId())) {
                    arrayList.add(new com.lannono.sdk.authentication.PendingRequest(pendingTransaction.getId()));
                }
            }
        }
        return arrayList;
    }

    /**
     * Casts requirementResultType to MechanismType, so a non-null value of any other
     * RequirementResultType subtype throws ClassCastException; null falls back to
     * SdkComponents.createTransactionCallback(null).
     */
    private s_2 getId(RequirementResultType requirementResultType, Response getfirstname) throws Exception {
        return handleResponse(getfirstname, requirementResultType != null ? (BaseTransactionCallback) ((MechanismType) requirementResultType).callback : SdkComponents.createTransactionCallback((String) null));
    }

    private s_2 AuthenticatorChallengeData(TransactionDetails transactionDetails, Response getfirstname) throws Exception {
        return handleResponse(getfirstname, SdkComponents.createTransactionCallback(transactionDetails.getTransactionId()));
    }

    /**
     * Makes the same choice as getId(RequirementResultType, ...) and serves the string request
     * path.
     */
    private s_2 getDisplayValue(RequirementResultType requirementResultType, Response getfirstname) throws Exception {
        return handleResponse(getfirstname, requirementResultType != null ? (BaseTransactionCallback) ((MechanismType) requirementResultType).callback : SdkComponents.createTransactionCallback((String) null));
    }

    private s_2 getId(TransactionDetails transactionDetails, Response getfirstname) throws Exception {
        return handleResponse(getfirstname, SdkComponents.createTransactionCallback(transactionDetails.getTransactionId()));
    }
}
