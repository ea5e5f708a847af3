/*
 * The storage the pattern and subscriber-id parts read (the locator's simpleUnprotect).
 */
package com.lannono.sdk.internal;

public final class StorageProvider {}
