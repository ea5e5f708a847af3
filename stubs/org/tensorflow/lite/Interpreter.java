/*
 * Stand-in for TensorFlow Lite's Interpreter (no JVM build of TensorFlow Lite is served). It holds
 * the model bytes it is given; running it, or reading its tensors, needs the TensorFlow Lite
 * runtime, so those calls throw. DataType and Tensor are the real ones (tensorflow-lite-api).
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

public final class Interpreter implements AutoCloseable {
    private final ByteBuffer model;

    public Interpreter(ByteBuffer model) {
        this.model = model;
    }

    public Interpreter(ByteBuffer model, Options options) {
        this(model);
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        throw unavailable();
    }

    public void run(Object input, Object output) {
        throw unavailable();
    }

    public Tensor getOutputTensor(int outputIndex) {
        throw unavailable();
    }

    private IllegalStateException unavailable() {
        return new IllegalStateException("TensorFlow Lite runtime is not available ("
                + (model == null ? 0 : model.capacity()) + "-byte model)");
    }

    /** The interpreter's options: the thread count is kept. */
    public static class Options {
        int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }

    @Override
    public void close() {
    }
}
