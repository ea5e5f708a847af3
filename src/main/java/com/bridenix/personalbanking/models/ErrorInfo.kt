/*
 * An error as the screens show it: the server's error code, a resource key, the message and the
 * description some screens hand back to the screen that opened them.
 */
package com.bridenix.personalbanking.models

import java.io.Serializable

data class ErrorInfo @JvmOverloads constructor(
    var resId: String? = null,
    var message: String? = null,
    var code: String? = null,
    var desc: String = ""
) : Serializable
