/*
 * Base of the events the SDK posts on its bus (account activated, request completed, errors).
 */
package com.lannono.sdk.internal;

public abstract class BusEvent {
}
