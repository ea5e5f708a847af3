/*
 * A frame prepared as the face model's input: its pixels in a direct byte buffer and its size.
 */
package imaging

import java.nio.ByteBuffer

class TensorBufferSnapshot(val tensorBuffer: Tensor, val width: Int, val height: Int) {
    class Tensor(val buffer: ByteBuffer)
}
