/*
 * One event the SDK's tracker (PendingRequest) collects for its diagnostic data: a numeric code, a
 * message and when it happened.
 */
package com.lannono.sdk.internal

data class BehaviorEvent @JvmOverloads constructor(
    val code: Int,
    val message: String,
    val timestamp: Long = System.currentTimeMillis()
)
