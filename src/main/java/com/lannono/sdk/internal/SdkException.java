/*
 * Checked exception that adds nothing to what Exception already provides.
 */
package com.lannono.sdk.internal;

public class SdkException extends Exception {
}
