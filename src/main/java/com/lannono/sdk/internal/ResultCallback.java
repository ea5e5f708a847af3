/*
 * A handler the authentication screen's presenter (CallsignRxSdk) runs a requirement with: it is
 * set as the presenter's current callback or among its pending ones.
 */
package com.lannono.sdk.internal;

public interface ResultCallback {
}
