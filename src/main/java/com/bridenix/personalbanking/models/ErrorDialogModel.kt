/*
 * Texts of an error dialog: its positive button, its title and its negative button.
 */
package com.bridenix.personalbanking.models

import java.io.Serializable

data class ErrorDialogModel @JvmOverloads constructor(
    var positiveButtonText: String? = null,
    var title: String? = null,
    var negativeButtonText: String? = null
) : Serializable
