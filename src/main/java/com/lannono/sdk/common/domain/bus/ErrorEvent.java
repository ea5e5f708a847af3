/*
 * Builds error bus events and picks their class by asking BaseErrorEvent whether the error is
 * handled internally. Internally handled errors become plain BaseErrorEvent instances and all
 * others become ErrorEvent. The constructors are private, so the static create methods are the
 * only way in and they apply that routing, while createErrorEvent skips it.
 */
package com.lannono.sdk.common.domain.bus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.internal.BaseErrorEvent;
import com.lannono.sdk.internal.SdkErrorException;

public class ErrorEvent extends BaseErrorEvent {
	private ErrorEvent(@NonNull CallsignError error, @Nullable String tag) {
		super(error, tag);
	}

	private ErrorEvent(@NonNull SdkErrorException exception) {
		super(exception);
	}

	/**
	 * Passes a null tag on, so the same internal-handling check still applies.
	 */
	public static BaseErrorEvent create(@NonNull CallsignError error) {
		return create(error, null);
	}

	// Errors handled inside the SDK get the base event instead of an ErrorEvent
	public static BaseErrorEvent create(@NonNull CallsignError error, @Nullable String tag) {
		if (BaseErrorEvent.isHandledInternally(error))
			return new BaseErrorEvent(error, tag);
		else
			return new ErrorEvent(error, tag);
	}

	public static BaseErrorEvent create(@NonNull SdkErrorException exception) {
		// Decides from the exception's authenticator challenge data rather than from a
		// CallsignError.
		if (BaseErrorEvent.isHandledInternally(exception.getAuthenticatorChallengeData()))
			return new BaseErrorEvent(exception);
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
