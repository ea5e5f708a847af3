/*
 * The flag SingleFlightGuard claims while a guarded operation runs; the locator holds one
 * (SdkComponents.getCollectionGuard).
 */
package com.lannono.sdk.internal

import java.util.concurrent.atomic.AtomicBoolean

class CollectionGuard {
    @JvmField
    val inProgress = AtomicBoolean(false)
}
