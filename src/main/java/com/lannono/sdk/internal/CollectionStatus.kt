/*
 * Whether the first and the second flag of the device-state collection are collected
 * (CollectionCoordinator.collectionStatus).
 */
package com.lannono.sdk.internal

data class CollectionStatus(
    val primaryCollected: Boolean,
    val secondaryCollected: Boolean
)
