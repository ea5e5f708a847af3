/*
 * What a segmentation detector found in one image, as NonMaxSuppression.suppress builds it: each
 * kept detection's class, score, box ([x1, y1, x2, y2] in the original image's pixels; boxesInput
 * the same in the model's input square) and mask coefficients, with the model's mask prototypes.
 * setLabels gives the class names; processOutputs then names each detection (labels) and turns its
 * coefficients into a mask (masks: one [height][width] probability map per detection, at the
 * prototypes' size, zero outside its box). setContours keeps the outlines found from the masks.
 */
package detection

import kotlin.math.exp

class DetectionResult(
    val classIds: IntArray,
    val scores: FloatArray,
    val boxes: List<FloatArray>,
    private val boxesInput: List<FloatArray>,
    private val coefficients: List<FloatArray>,
    private val prototypes: Array<Array<FloatArray>>,
    private val inputSize: Int
) {
    private var labelNames: Array<String> = emptyArray()

    var labels: List<String> = emptyList()
        private set

    var masks: Array<Array<FloatArray>> = emptyArray()
        private set

    var contours: List<*> = emptyList<Any>()

    fun hasDetections(): Boolean = classIds.isNotEmpty()

    fun setLabels(names: Array<String>) {
        labelNames = names
    }

    fun processOutputs() {
        labels = classIds.map { labelNames.getOrElse(it) { id -> id.toString() } }
        val height = prototypes.size
        val width = if (height > 0) prototypes[0].size else 0
        masks = Array(classIds.size) { d ->
            val box = boxesInput[d]
            val x1 = box[0] * width / inputSize
            val y1 = box[1] * height / inputSize
            val x2 = box[2] * width / inputSize
            val y2 = box[3] * height / inputSize
            Array(height) { y ->
                FloatArray(width) { x ->
                    if (x < x1 || x > x2 || y < y1 || y > y2) 0f
                    else {
                        var sum = 0f
                        val proto = prototypes[y][x]
                        for (k in proto.indices) sum += proto[k] * coefficients[d][k]
                        (1.0 / (1.0 + exp(-sum.toDouble()))).toFloat()
                    }
                }
            }
        }
    }
}
