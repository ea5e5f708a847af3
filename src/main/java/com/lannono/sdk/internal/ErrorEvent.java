/*
 * Carries an SDK error to whoever handles consumable events, pairing the CallsignError code with
 * optional developer and deny messages and a transaction result. It is built either directly from
 * a code and message, or by unpacking an SdkErrorException. A static check tells which codes are
 * dealt with internally rather than passed on.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.common.data.network.model.TransactionResult;

public class ErrorEvent extends ConsumableEvent {
    @NonNull
    private final CallsignError mError;
    @Nullable
    private String mDenyMessage = null;
    @Nullable
    private final String mDeveloperMessage;
    @Nullable
    private TransactionResult mTransactionResult;
    public ErrorEvent(@NonNull CallsignError error, @Nullable String developerMessage) {
        mError = error;
        mDeveloperMessage = developerMessage;
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public ErrorEvent(@NonNull SdkErrorException errorCommand) {
        CallsignException exception = errorCommand.getException();
        mError = exception.getErrorCode();
        mDeveloperMessage = exception.getMessage();
        mDenyMessage = errorCommand.getDenyMessage();
        mTransactionResult = errorCommand.getTransactionResult();
    }
    /**
     * True only for these eight codes (the network error, four PIN checks, the security code and
     * two pattern checks); every other code returns false.
     */
    public static boolean isHandledInternally(@NonNull CallsignError error) {
        return error == CallsignError.NETWORK_ERROR ||
                error == CallsignError.PIN_INVALID ||
                error == CallsignError.PIN_CONSECUTIVE_DIGITS ||
                error == CallsignError.PIN_IDENTICAL_DIGITS ||
                error == CallsignError.PIN_NON_MATCHING ||
                error == CallsignError.SECURITY_CODE_INVALID ||
                error == CallsignError.PATTERN_INVALID ||
                error == CallsignError.PATTERN_MISMATCH;
    }
    @Nullable
    public String getDenyMessage() {
        return mDenyMessage;
    }
    @Nullable
    public String getDeveloperMessage() {
        return mDeveloperMessage;
    }
    @NonNull
    public CallsignError getError() {
        return mError;
    }
    public TransactionResult getTransactionResult() {
        return mTransactionResult;
    }
}
