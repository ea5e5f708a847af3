/*
 * Bundles a domain's base URL, certificate hash list and call timeout, and derives the host once
 * at construction.
 */
package com.lannono.sdk.internal

import java.net.MalformedURLException
import java.net.URL

/**
 * Domain specific information.
 * @param baseUrl Full path to the domain
 * @param certHashList List of certificate hashes
 * @param callTimeout Call timeout
 */
internal data class DomainInfo @JvmOverloads constructor(
    val baseUrl: String,
    val certHashList: List<String>,
    val callTimeout: Int = 60,
) {

    /**
     * host is computed in the class body, so it is left out of equals and copy parameters. A
     * malformed baseUrl makes construction itself throw IllegalArgumentException wrapping the
     * MalformedURLException.
     */
    val host: String = extractHost(baseUrl)

    private companion object {
        /**
         * Extracts the host from baseUrl
         */
        private fun extractHost(baseUrl: String) = try {
            URL(baseUrl).host
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Invalid base URL", e)
        }
    }
}
