/*
 * An immutable pair of name and id that can be constructed only from within this package.
 */
package com.lannono.sdk.internal;

public final class ExternalAuthenticator {
    public final String name;
    public final String id;

    ExternalAuthenticator(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
