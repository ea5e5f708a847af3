/*
 * An error as the screens show it: the server's error code, a resource key and the message.
 */
package com.bridenix.personalbanking.models

import java.io.Serializable

data class ErrorInfo @JvmOverloads constructor(
    var resId: String? = null,
    var message: String? = null,
    var code: String? = null
) : Serializable
