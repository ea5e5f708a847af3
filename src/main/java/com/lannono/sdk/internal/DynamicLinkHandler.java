/*
 * Contract for a handler that is configured with a journey id and an SdkException, started on a
 * Session with a ResultMode, looks up by phrase and remember-me token, can be cleared, and reports
 * through a DynamicLinkCallback.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface DynamicLinkHandler extends ResultCallback {
    void configure(@NonNull final String journeyId,
                   @NonNull final SdkException errorMapper);

    void start(@NonNull final Session session, final ResultMode mode);

    void lookup(@NonNull final String associatedPhrase,
                @NonNull final String rememberMeToken);

    void clear();

    void setCallback(@NonNull final DynamicLinkCallback callback);
}
