/*
 * Stand-in (Zimperium SDK internals, not served): a handler of messages sent on a topic.
 */
package androidx.FailedNcq;

public interface B_2 {
    void a(String topic, String payload, l0_2 callback);
}
