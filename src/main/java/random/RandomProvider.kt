/*
 * The one random source the chip readers draw from: the calling thread's ThreadLocalRandom.
 */
package random

import kotlin.random.Random

object RandomProvider {
    val random: Random = ThreadLocalRandomAdapter()
}
