/*
 * A presenter callback (ResultCallback) that holds work until it is released: the intervention
 * handler frees its subscriptions in release().
 */
package com.lannono.sdk.internal;

public interface ReleasableHandler extends ResultCallback {

    void release();
}
