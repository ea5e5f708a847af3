/*
 * What a generic alert dialog shows: title, message, button texts, and whether its action is a
 * dangerous one.
 */
package com.bridenix.personalbanking.models

import java.io.Serializable

class AlertDialogParams : Serializable {
    var title: String? = null
    var message: String? = null
    var positiveButtonText: String? = null
    var negativeButtonText: String? = null
    var isDangerAction: Boolean = false
}
