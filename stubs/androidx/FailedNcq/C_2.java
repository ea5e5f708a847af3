/*
 * Stand-in (Zimperium SDK internals, not served): the SDK's topic registry, as its callers see it.
 */
package androidx.FailedNcq;

public interface C_2 {
}
