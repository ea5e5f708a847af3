/*
 * A response that carries nothing beyond its status.
 */
package com.bridenix.personalbanking.models

open class DefaultAPIResponse : APIResponse() {
    var status: String? = null
}
