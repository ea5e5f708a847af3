package com.lannono.sdk.internal;

/**
 * A stubbed and empty {@link SdkInterceptor.Logger}.
 */
public final class EmptyListener implements SdkInterceptor.Logger {

}
