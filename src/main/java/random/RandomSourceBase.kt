package random

import java.util.Random

/**
 * A Kotlin random whose bits come from the Java random that getRandom() gives.
 */
abstract class RandomSourceBase : kotlin.random.Random() {

    abstract fun getRandom(): Random

    /**
     * The upper bitCount bits of the next Java int; 0 bits give 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
