/*
 * Wraps a service discovery configuration and may also keep the Configuration it was built from.
 * Building from a Configuration uses its service config id as the sdn and leaves domain info to
 * the default, which initializes the SDK environment. Building from a ServiceDiscoveryConfig keeps
 * it unchanged and leaves configuration null.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.initialization.Configuration

/**
 * Holds the service discovery configuration, created either from a
 * [ServiceDiscoveryConfig] or from a [Configuration].
 *
 * @property configuration The Configuration instance, if created from one.
 * @property serviceConfig Service discovery configuration.
 */
internal class DiscoveryDescription {

    // Created from an existing service discovery configuration
    constructor(serviceDiscoveryConfig: ServiceDiscoveryConfig) {
        configuration = null
        this.serviceConfig = serviceDiscoveryConfig
    }

    // Created from a Configuration; its service config id becomes the sdn
    constructor(configuration: Configuration) {
        this.configuration = configuration
        this.serviceConfig = ServiceDiscoveryConfig(sdn = configuration.serviceConfigId)
    }

    /**
     * The Configuration instance, if created from one
     */
    internal val configuration: Configuration?
    internal val serviceConfig: ServiceDiscoveryConfig
}
