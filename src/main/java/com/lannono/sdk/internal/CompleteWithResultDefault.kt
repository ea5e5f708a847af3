/*
 * Interface for string encoders; getId returns a new CompleteWithResult on every call.
 */
package com.lannono.sdk.internal

internal interface CompleteWithResultDefault {
    fun getDisplayValue(str: String): String

    companion object {
        fun getId(): CompleteWithResultDefault = CompleteWithResult()
    }
}
