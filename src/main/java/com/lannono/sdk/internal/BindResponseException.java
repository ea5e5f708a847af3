/*
 * Adds no members to SdkException, so catch blocks can only tell it apart by its type.
 */
package com.lannono.sdk.internal;

public final class BindResponseException extends SdkException {
}
