/*
 * Supplies the Random held by localRandom on each getRandom call.
 */
package random

import java.util.Random

class ThreadRandom : RandomSourceBase() {
    
    @JvmField
    val localRandom = LocalRandom()
    
    override fun getRandom(): Random {
        return localRandom.get()
    }
    
}
