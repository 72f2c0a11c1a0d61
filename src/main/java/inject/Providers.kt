package inject

import dagger.internal.DoubleCheck

/**
 * Provider helpers for the scanner screens' components.
 */
object Providers {
    /** The provider that creates its value on the first get() and gives the same one after. */
    @JvmStatic
    fun <T> cached(provider: dagger.internal.Provider<T>): dagger.internal.Provider<T> = DoubleCheck.provider(provider)
}
