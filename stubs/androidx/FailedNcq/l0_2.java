/*
 * Stand-in (Zimperium SDK internals, not served): the reply callback of a message sent on a topic.
 */
package androidx.FailedNcq;

public interface l0_2 {
    void a(String reply);
}
