/*
 * Holds one Context, exposed through the read-only context property.
 */
package com.lannono.sdk.internal

import android.content.Context

class ContextHolder(
    val context: Context
)
