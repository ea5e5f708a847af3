/*
 * The data store SdkProvider builds for its SdkDependencies; no member of it is used.
 */
package com.lannono.sdk.internal;

public final class DataStore {
}
