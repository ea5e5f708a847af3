/*
 * An identifier that IdentifierHolder carries; nothing calls a member of one.
 */
package com.lannono.sdk.internal;

public interface Identifier {
}
