/*
 * Turns a segmentation detector's raw outputs into a DetectionResult. output0 is laid out
 * [4 + numClasses + mask coefficients][candidates]: each candidate's centre x, y, width and height
 * (as fractions of the input square, or in its pixels), its class scores and its mask
 * coefficients; output1 holds the mask prototypes [height][width][coefficients]. Candidates whose
 * best score reaches scoreThreshold are kept, best first, unless they overlap an already kept one
 * of the same class by more than iouThreshold; the boxes are then mapped from the letterboxed input
 * back to the original image (originalShape: rows, cols).
 */
package app.valvono

import detection.DetectionResult
import kotlin.math.max
import kotlin.math.min

object NonMaxSuppression {

    fun suppress(
        output0: Array<FloatArray>,
        output1: Array<Array<FloatArray>>,
        inputSize: Int,
        originalShape: IntArray,
        numClasses: Int,
        scoreThreshold: Float,
        iouThreshold: Float
    ): DetectionResult {
        val candidates = if (output0.isEmpty()) 0 else output0[0].size
        val normalized = (0 until candidates).all { output0[0][it] <= 1.5f && output0[1][it] <= 1.5f }
        val unit = if (normalized) inputSize.toFloat() else 1f

        val found = ArrayList<Triple<Int, Float, Int>>()
        for (i in 0 until candidates) {
            var best = -1
            var bestScore = 0f
            for (c in 0 until numClasses) {
                val score = output0[4 + c][i]
                if (score > bestScore) {
                    bestScore = score
                    best = c
                }
            }
            if (best >= 0 && bestScore >= scoreThreshold) found.add(Triple(i, bestScore, best))
        }
        found.sortByDescending { it.second }

        val boxOf = { i: Int ->
            val cx = output0[0][i] * unit
            val cy = output0[1][i] * unit
            val w = output0[2][i] * unit
            val h = output0[3][i] * unit
            floatArrayOf(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
        }
        val kept = ArrayList<Triple<Int, Float, Int>>()
        for (candidate in found) {
            val box = boxOf(candidate.first)
            if (kept.none { it.third == candidate.third && iou(boxOf(it.first), box) > iouThreshold }) kept.add(candidate)
        }

        val scale = min(inputSize.toFloat() / originalShape[0], inputSize.toFloat() / originalShape[1])
        val padX = (inputSize - originalShape[1] * scale) / 2
        val padY = (inputSize - originalShape[0] * scale) / 2
        val boxesInput = kept.map { boxOf(it.first) }
        val boxes = boxesInput.map {
            floatArrayOf(
                ((it[0] - padX) / scale).coerceIn(0f, originalShape[1].toFloat()),
                ((it[1] - padY) / scale).coerceIn(0f, originalShape[0].toFloat()),
                ((it[2] - padX) / scale).coerceIn(0f, originalShape[1].toFloat()),
                ((it[3] - padY) / scale).coerceIn(0f, originalShape[0].toFloat())
            )
        }
        val firstCoefficient = 4 + numClasses
        val coefficients = kept.map { k ->
            FloatArray(output0.size - firstCoefficient) { output0[firstCoefficient + it][k.first] }
        }
        return DetectionResult(
            kept.map { it.third }.toIntArray(),
            kept.map { it.second }.toFloatArray(),
            boxes,
            boxesInput,
            coefficients,
            output1,
            inputSize
        )
    }

    private fun iou(a: FloatArray, b: FloatArray): Float {
        val w = max(0f, min(a[2], b[2]) - max(a[0], b[0]))
        val h = max(0f, min(a[3], b[3]) - max(a[1], b[1]))
        val intersection = w * h
        val union = (a[2] - a[0]) * (a[3] - a[1]) + (b[2] - b[0]) * (b[3] - b[1]) - intersection
        return if (union <= 0f) 0f else intersection / union
    }
}
