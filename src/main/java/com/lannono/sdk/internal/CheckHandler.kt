/*
 * What CheckStatus carries for its caller besides the two checks; nothing calls a member of it.
 */
package com.lannono.sdk.internal

internal interface CheckHandler
