/*
 * The app's deep links: RequestParams names the parameters a stored deep link may carry
 * (key=value, comma-separated).
 */
package com.bridenix.personalbanking

object DeepLinkHandler {

    enum class RequestParams {
        /** true when the link leads into the cooling-off journey. */
        cooling_off_journey
    }
}
