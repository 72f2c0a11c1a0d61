/*
 * Describes an input mask and rejects, at construction, an empty pattern or one lacking the
 * placeholder character.
 */
package mask

data class Mask(
    val value: String,
    val character: Char,
    val style: MaskMode
) {

    init {
        require(value.isNotEmpty()) { "Mask cannot be empty" }
        require(value.contains(character)) { "Mask does not contain specified character" }
    }
}
