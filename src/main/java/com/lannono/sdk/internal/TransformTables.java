/*
 * The lookup tables TransactionRequestBuilder.transform reads (four tables of 256 entries, one per
 * byte of its input). Their contents belong to the project's hidden string cipher and are not
 * written: the tables stay blank, as the other cipher tables are.
 */
package com.lannono.sdk.internal;

public final class TransformTables {

    public static final class getDisplayName {
        public static final int[][] getId = new int[4][256];
    }
}
