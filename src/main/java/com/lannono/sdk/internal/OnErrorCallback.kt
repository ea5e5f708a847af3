/*
 * Validates an endpoint string and normalizes it so that it always ends with a slash.
 */
package com.lannono.sdk.internal

import android.webkit.URLUtil
import androidx.core.util.PatternsCompat

internal class OnErrorCallback {
    companion object {
        @JvmStatic
        fun getDisplayValue(url : String?): String {
            return getDisplayName(url)
        }
        /**
         * Throws on null or empty input, and on text that is neither a network URL nor a match for
         * the web-URL pattern. Valid input ending in "/" is returned unchanged; any other valid
         * input gets "/" appended.
         */
        fun getDisplayName(url: String?): String {
            if (url == null || url.isEmpty()) {
                throw IllegalArgumentException("Endpoint cannot be empty")
            }
            if (!URLUtil.isNetworkUrl(url) && !PatternsCompat.WEB_URL
                    .matcher(url).matches()) {
                throw IllegalArgumentException("Invalid endpoint")
            }
            return if (url.endsWith("/")) url else "$url/"
        }
    }

}
