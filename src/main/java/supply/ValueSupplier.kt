package supply

/**
 * Marks a supplier of values (CoroutineHelper).
 */
interface ValueSupplier
