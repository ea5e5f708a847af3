/*
 * Stand-in for Zimperium's linked-function result (the Zimperium SDK is not served): the value a
 * linked function hands to its callback.
 */
package com.zimperium.api.v5;

public class a_2 {
}
