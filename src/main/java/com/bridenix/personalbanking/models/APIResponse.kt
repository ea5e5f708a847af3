/*
 * Base of every response the bank's back end returns: its error, when the call failed.
 */
package com.bridenix.personalbanking.models

import java.io.Serializable

open class APIResponse : Serializable {
    var errorInfo: ErrorInfo? = null
}
