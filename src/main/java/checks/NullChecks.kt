package checks

import dagger.internal.Preconditions

/**
 * Null checks for values a component provides.
 */
object NullChecks {
    /** Throws NullPointerException when the component provided null. */
    @JvmStatic
    fun requireProvided(value: Any?) {
        Preconditions.checkNotNullFromComponent(value)
    }
}
