/*
 * How a DynamicLinkHandler started on a session gives its result; nothing calls a member of it.
 */
package com.lannono.sdk.internal;

public interface ResultMode {
}
