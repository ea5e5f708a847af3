/*
 * Bus event holding an optional transaction type string, set once in the constructor and possibly
 * null.
 */
package com.lannono.sdk.common.domain.bus;

import androidx.annotation.Nullable;

import com.lannono.sdk.internal.BusEvent;

public class RequestCompletedEvent extends BusEvent {
	@Nullable
	private String mTransactionType;

	public RequestCompletedEvent(@Nullable String transactionType) {
		mTransactionType = transactionType;
	}

	@Nullable
	public String getTransactionType() {
		return mTransactionType;
	}
}
