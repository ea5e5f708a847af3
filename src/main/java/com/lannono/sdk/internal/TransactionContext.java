/*
 * Holds two public mutable ints, id and code, with no methods.
 */
package com.lannono.sdk.internal;

public final class TransactionContext {
    public int id; public int code;
}
