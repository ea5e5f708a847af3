/*
 * Stand-in for the boxed value that the native library csnogznemu hands back inside the state
 * arrays of its hidden constructors (AaniLaunchActivity.DynamicLinkListener reads i from one).
 */
package csnogznemu;

public final class Value {
    public int i;
}
