/*
 * Builds error bus events and picks their class by asking the base event (internal ErrorEvent)
 * whether the error is handled internally. Internally handled errors become plain base events and all
 * others become ErrorEvent. The constructors are private, so the static create methods are the
 * only way in and they apply that routing, while createErrorEvent skips it.
 */
package com.lannono.sdk.common.domain.bus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.internal.SdkErrorException;

public class ErrorEvent extends com.lannono.sdk.internal.ErrorEvent {
	private ErrorEvent(@NonNull CallsignError error, @Nullable String tag) {
		super(error, tag);
	}

	private ErrorEvent(@NonNull SdkErrorException exception) {
		super(exception);
	}

	/**
	 * Passes a null tag on, so the same internal-handling check still applies.
	 */
	public static com.lannono.sdk.internal.ErrorEvent create(@NonNull CallsignError error) {
		return create(error, null);
	}

	// Errors handled inside the SDK get the base event instead of an ErrorEvent
	public static com.lannono.sdk.internal.ErrorEvent create(@NonNull CallsignError error, @Nullable String tag) {
		if (com.lannono.sdk.internal.ErrorEvent.isHandledInternally(error))
			return new com.lannono.sdk.internal.ErrorEvent(error, tag);
		else
			return new ErrorEvent(error, tag);
	}

	public static com.lannono.sdk.internal.ErrorEvent create(@NonNull SdkErrorException exception) {
		// Decides from the code of the exception it carries.
		if (com.lannono.sdk.internal.ErrorEvent.isHandledInternally(exception.getException().getErrorCode()))
			return new com.lannono.sdk.internal.ErrorEvent(exception);
		else
			return new ErrorEvent(exception);
	}

	/**
	 * Skips the internal-handling check and always returns an ErrorEvent, even for errors that
	 * create would turn into a BaseErrorEvent.
	 */
	public static ErrorEvent createErrorEvent(@NonNull CallsignError error, @Nullable String tag) {
		return new ErrorEvent(error, tag);
	}
}
