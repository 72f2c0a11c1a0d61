/*
 * Returns the first 8 characters of source, e.g. "ABCDEFGHIJ" gives "ABCDEFGH".
 */
package app.map.job

class ShortNameSupplier(
    private val source: String
): () -> String {

    /**
     * A source shorter than 8 characters throws StringIndexOutOfBoundsException.
     */
    override fun invoke(): String {
        return source.substring(ZERO, STOP)
    }

    private companion object {
        const val STOP = 8
        const val ZERO = 0
    }
}
