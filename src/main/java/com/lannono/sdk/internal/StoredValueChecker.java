/*
 * The stored-value check the controller keeps (SdkCore's setUnifiedUserId); the controller calls
 * none of its members.
 */
package com.lannono.sdk.internal;

public final class StoredValueChecker {}
