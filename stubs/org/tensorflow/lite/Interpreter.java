/*
 * Stand-in for TensorFlow Lite's Interpreter (no JVM build of TensorFlow Lite is served). It holds
 * the model bytes it is given; running it needs the TensorFlow Lite runtime, so a run throws.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

public final class Interpreter implements AutoCloseable {
    private final ByteBuffer model;

    public Interpreter(ByteBuffer model) {
        this.model = model;
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        throw new IllegalStateException("TensorFlow Lite runtime is not available ("
                + (model == null ? 0 : model.capacity()) + "-byte model)");
    }

    @Override
    public void close() {
    }
}
