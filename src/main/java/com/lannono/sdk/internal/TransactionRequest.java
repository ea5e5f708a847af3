/*
 * Groups three public int fields with no behaviour; each starts at zero.
 */
package com.lannono.sdk.internal;

public final class TransactionRequest {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
