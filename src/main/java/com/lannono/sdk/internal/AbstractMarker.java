/*
 * Declares an abstract class with no members, so subclasses inherit only the type itself.
 */
package com.lannono.sdk.internal;

public abstract class AbstractMarker {
}
