package com.lannono.sdk.internal;

/**
 * A stubbed and empty {@link UserNameCallbacks.Listener}.
 */
public final class EmptyListener implements UserNameCallbacks.Listener {

}
