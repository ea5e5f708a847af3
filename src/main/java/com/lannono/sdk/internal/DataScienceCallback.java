/*
 * A presenter callback (ResultCallback) for the data-science collection: while one is pending, a
 * finish without a screen waits for the next screen.
 */
package com.lannono.sdk.internal;

public interface DataScienceCallback extends ResultCallback {
}
