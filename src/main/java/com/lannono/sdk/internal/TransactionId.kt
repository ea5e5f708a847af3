/*
 * The transaction id an AdditionalContext holds; no member of it is called.
 */
package com.lannono.sdk.internal

class TransactionId
