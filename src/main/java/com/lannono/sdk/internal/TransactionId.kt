/*
 * The transaction an AdditionalContext belongs to; no member of it is used.
 */
package com.lannono.sdk.internal

class TransactionId
