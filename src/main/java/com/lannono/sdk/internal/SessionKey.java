/*
 * The key an ExternalSessionId store keeps values under; none of its members is used.
 */
package com.lannono.sdk.internal;

public final class SessionKey {
}
