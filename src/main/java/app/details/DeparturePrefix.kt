/*
 * Supplies at most the first eight characters of its string, for lazy use.
 */
package app.details

internal class DeparturePrefix(private val value: String) : () -> String {
    override fun invoke() =
        value.take(8)
}
