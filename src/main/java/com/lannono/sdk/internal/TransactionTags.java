/*
 * Holds a public int key and a public int value, with no methods.
 */
package com.lannono.sdk.internal;

public final class TransactionTags {
    public int key;

    public int value;

}
