/*
 * Stand-in (Zimperium SDK internals, not served): the process-wide topic registry. a(topic,
 * payload, callback) keeps the payload as that topic's latest message, which b(topic) reads.
 */
package androidx.FailedNcq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k0_2 implements C_2 {
    private static final k0_2 INSTANCE = new k0_2();

    private final Map<String, String> latest = new ConcurrentHashMap<>();

    private k0_2() {
    }

    public static C_2 a() {
        return INSTANCE;
    }

    public void a(String topic, String payload, l0_2 callback) {
        latest.put(topic, payload);
        if (callback != null) {
            callback.a(payload);
        }
    }

    public String b(String topic) {
        return latest.get(topic);
    }
}
