/*
 * A listener of one transaction's course (request, result, cancel, success, completion), as
 * CallbackDispatcher implements it; nothing calls a member of one.
 */
package com.lannono.sdk.internal;

public interface TransactionListener {
}
