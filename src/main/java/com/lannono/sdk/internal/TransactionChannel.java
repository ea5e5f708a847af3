/*
 * Plain holder of seven public mutable fields, two chars and five ints, with no methods.
 */
package com.lannono.sdk.internal;

public final class TransactionChannel {
    public char delimiter; public int mechanismMode; public int offset; public int length;
    public char marker; public int channelCode; public int hashCode;
}
