/*
 * Pairs a service discovery name with domain info. When domain info is omitted, the default
 * initializes the SDK environment and takes the configured value.
 */
package com.lannono.sdk.internal

/**
 * Service discovery configuration.
 *
 * @property sdn               Service discovery name.
 * @property domainInfo        Domain information; taken from the SDK environment when not given.
 */
internal data class ServiceDiscoveryConfig constructor(
    val sdn: String,
    val domainInfo: DomainInfo = run {
        SdkComponents.ensureInitialized()
        SdkComponents.getConfig().domainInfo
    }
)
