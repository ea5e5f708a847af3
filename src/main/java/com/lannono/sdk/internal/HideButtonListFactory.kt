/*
 * Converts a Configuration into a new DiscoveryDescription on every call. Because the object
 * holds no state, one shared instance serves all callers.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.initialization.Configuration

internal object HideButtonListFactory : Function1<Configuration, DiscoveryDescription> {
    public override fun invoke(configuration: Configuration): DiscoveryDescription {
        return DiscoveryDescription(configuration)
    }
}
