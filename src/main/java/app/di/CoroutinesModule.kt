package app.di

/**
 * Checks on values the component provides (Dagger's Preconditions.checkNotNullFromProvides).
 */
object CoroutinesModule {

    /** Throws if a provided value is null. */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
