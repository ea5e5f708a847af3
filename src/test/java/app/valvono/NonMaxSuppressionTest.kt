package app.valvono

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class NonMaxSuppressionTest {

    @Test
    fun overlappingCandidatesKeepTheBestAndBoxesMapBackToTheImage() {
        // Three candidates (columns) of one class with one mask coefficient: 0 and 1 overlap, 2 scores too low.
        val output0 = arrayOf(
            floatArrayOf(0.5f, 0.52f, 0.2f), // centre x
            floatArrayOf(0.5f, 0.5f, 0.2f),  // centre y
            floatArrayOf(0.5f, 0.5f, 0.1f),  // width
            floatArrayOf(0.25f, 0.25f, 0.1f), // height
            floatArrayOf(0.6f, 0.9f, 0.1f),  // class score
            floatArrayOf(5f, 5f, 5f)         // mask coefficient
        )
        val prototypes = Array(4) { Array(4) { floatArrayOf(1f) } }
        // A 200 x 400 (rows x cols) image letterboxed into 100: scale 0.25, 25 rows of padding above.
        val result = NonMaxSuppression.suppress(output0, prototypes, 100, intArrayOf(200, 400), 1, 0.25f, 0.5f)

        assertArrayEquals(intArrayOf(0), result.classIds)
        assertEquals(0.9f, result.scores[0], 0f)
        assertArrayEquals(floatArrayOf(108f, 50f, 308f, 150f), result.boxes[0], 0.01f)

        result.setLabels(arrayOf("doc_quad"))
        result.processOutputs()
        assertEquals(listOf("doc_quad"), result.labels)
        // The box spans mask columns 1.08..3.08 and rows 1.5..2.5: only pixels inside it are set.
        assertEquals(0f, result.masks[0][0][0], 0f)
        assertEquals(0.993f, result.masks[0][2][2], 0.001f)
    }
}
