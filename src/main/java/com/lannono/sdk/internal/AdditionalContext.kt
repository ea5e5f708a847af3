/*
 * Holds a display id, a replaceable current mode, named modes, a timestamp and a transaction id;
 * JvmName fixes the Java accessor names.
 */
package com.lannono.sdk.internal

class AdditionalContext(
    @get:JvmName("getId")
    val id: DisplayId,
    @get:JvmName("getMode")
    @set:JvmName("setMode")
    var mode: Mode?,
    @get:JvmName("getModes")
    val modes: Map<String, Mode>,
    @get:JvmName("getTimestamp")
    val timestamp: Long,
    @get:JvmName("getTransactionId")
    val transactionId: TransactionId
)
