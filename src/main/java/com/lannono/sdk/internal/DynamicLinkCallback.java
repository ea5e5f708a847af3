/*
 * A presenter callback (ResultCallback) for a dynamic-link journey: any bus event finishes the
 * screen while it is the current one.
 */
package com.lannono.sdk.internal;

public interface DynamicLinkCallback extends ResultCallback {
}
