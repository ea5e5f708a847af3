/*
 * Where the PIN is kept (the locator's createPinStore; TransactionFromNotificationUseCase).
 */
package com.lannono.sdk.internal;

public interface PinStore {}
