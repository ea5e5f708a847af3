/*
 * The session a DynamicLinkHandler is started on; nothing calls a member of it.
 */
package com.lannono.sdk.internal;

public interface Session {
}
