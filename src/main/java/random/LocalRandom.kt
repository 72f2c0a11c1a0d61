package random

import java.util.Random

/**
 * One Java random per thread.
 */
class LocalRandom : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
