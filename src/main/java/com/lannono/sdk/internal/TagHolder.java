/*
 * A mutable pair of a counter that starts at zero and a character.
 */
package com.lannono.sdk.internal;

public final class TagHolder {
    public int count = 0;
    public char symbol;
}
