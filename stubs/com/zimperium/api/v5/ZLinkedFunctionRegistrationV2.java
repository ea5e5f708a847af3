/*
 * Stand-in for Zimperium's registration handle of a linked function (the Zimperium SDK is not
 * served).
 */
package com.zimperium.api.v5;

public class ZLinkedFunctionRegistrationV2 {
}
