/*
 * Holds a single public mutable int, index, and has no behaviour.
 */
package com.lannono.sdk.internal;

public final class Segment {
    public int index;
}
