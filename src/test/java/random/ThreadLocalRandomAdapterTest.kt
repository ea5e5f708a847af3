/*
 * Over 100 draws, nextInt(5, 8) stays within 5..7, which excludes the upper bound, and nextDouble
 * stays within 0..1.
 */
package random

import org.junit.Assert.assertTrue
import org.junit.Test

class ThreadLocalRandomAdapterTest {

    @Test
    fun drawsWithinTheGivenRange() {
        val random = ThreadLocalRandomAdapter()
        repeat(100) {
            assertTrue(random.nextInt(5, 8) in 5..7)
            assertTrue(random.nextDouble() in 0.0..1.0)
        }
    }
}
