/*
 * Stand-in (Zimperium SDK internals, not served): a task the SDK runs on its own worker.
 */
package androidx.FailedNcq;

public interface d0_2 {
    void run();
}
