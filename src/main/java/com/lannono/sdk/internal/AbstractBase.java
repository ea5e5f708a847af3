/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.lannono.sdk.internal;

public abstract class AbstractBase {
}
