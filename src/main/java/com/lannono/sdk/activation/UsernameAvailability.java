/*
 * Whether a user name can be registered, as the username availability check reports it. The
 * states the server sends are not named anywhere in the sources, so none is listed.
 */
package com.lannono.sdk.activation;

public enum UsernameAvailability {
}
