/*
 * The host's temporary HMAC key: its code, expiry and value, written into the XMP metadata.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class SecretKey(val code: Long, val expiryDateTime: Long, val value: ByteArray)
