/*
 * Stand-in (Zimperium SDK internals, not served): the SDK's task queue. a(task) runs the task on
 * the caller's thread.
 */
package androidx.FailedNcq;

public final class e0_2 {
    private e0_2() {
    }

    public static void a(d0_2 task) {
        task.run();
    }
}
